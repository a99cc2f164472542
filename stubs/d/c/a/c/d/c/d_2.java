// Stand-in for GMS binder proxy base.
package d.c.a.c.d.c;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class d_2 implements IInterface {
  private final IBinder a;
  private final String b;

  protected d_2(IBinder remote, String descriptor) {
    a = remote;
    b = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return a;
  }

  protected final Parcel g() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(b);
    return data;
  }

  protected final void a(int code, Parcel data) {
    Parcel reply = Parcel.obtain();
    try {
      a.transact(code, data, reply, 0);
      reply.readException();
    } catch (RemoteException e) {
      // Wraps the RemoteException, which the library's proxy throws as is.
      throw new RuntimeException(e);
    } finally {
      data.recycle();
      reply.recycle();
    }
  }
}
