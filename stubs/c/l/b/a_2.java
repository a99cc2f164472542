// Stand-in for androidx AsyncTaskLoader.
package c.l.b;

import android.content.AsyncTaskLoader;
import android.content.Context;

/**
 * Extends the platform AsyncTaskLoader, unlike androidx's loader, which has its own Loader base.
 */
public abstract class a_2 extends AsyncTaskLoader<Object> {
  public a_2(Context context) {
    super(context);
  }
}
