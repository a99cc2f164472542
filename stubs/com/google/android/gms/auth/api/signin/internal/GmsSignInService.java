// Stand-in for Google Play services' sign-in service (host): answers 102 / 103 by calling the callbacks back with a Status.
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class GmsSignInService extends d.c.a.c.d.c.c_2 {
  public GmsSignInService() {
    super("com.google.android.gms.auth.api.signin.internal.ISignInService");
  }

  @Override
  protected boolean a(int code, Parcel data, Parcel reply, int flags) {
    if (code != 102 && code != 103) {
      return false;
    }
    // Always answers with status code 0 (success), where Play services may report a failure.
    new Callbacks(data.readStrongBinder()).answer(code, Status.a);
    reply.writeNoException();
    return true;
  }

  private static final class Callbacks extends d.c.a.c.d.c.d_2 {
    Callbacks(IBinder remote) {
      super(remote, "com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    void answer(int code, Status status) {
      Parcel answer = g();
      d.c.a.c.d.c.e_2.a(answer, status);
      a(code, answer);
    }
  }
}
