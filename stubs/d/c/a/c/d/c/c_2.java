// Stand-in for GMS binder stub base.
package d.c.a.c.d.c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class c_2 extends Binder implements IInterface {
  protected c_2(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  protected abstract boolean a(int code, Parcel data, Parcel reply, int flags);

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
    data.enforceInterface(getInterfaceDescriptor());
    return a(code, data, reply, flags);
  }
}
