// Stand-in for GMS parcel helpers.
package d.c.a.c.d.c;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class e_2 {
  public static <T extends Parcelable> T a(Parcel p, Parcelable.Creator<T> c) {
    return p.readInt() == 0 ? null : c.createFromParcel(p);
  }

  public static void a(Parcel p, IInterface i) {
    p.writeStrongBinder(i == null ? null : i.asBinder());
  }

  /**
   * A null value throws here, unlike GMS, which writes 0.
   */
  public static void a(Parcel p, Parcelable v) {
    p.writeInt(1);
    v.writeToParcel(p, 0);
  }
}
