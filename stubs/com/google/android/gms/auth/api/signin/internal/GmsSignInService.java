// Stand-in for Google Play services' sign-in service (host): answers 102 / 103 by calling the callbacks back with a Status.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class GmsSignInService extends d.c.a.c.d.c.c_2 {
  public GmsSignInService() { super("com.google.android.gms.auth.api.signin.internal.ISignInService"); }

  @Override
  protected boolean a(int code, Parcel data, Parcel reply, int flags) {
    if (code != 102 && code != 103) {
      return false;
    }
    new d.c.a.c.d.c.d_2(data.readStrongBinder(), "com.google.android.gms.auth.api.signin.internal.ISignInCallbacks") {
      {
        Parcel answer = g();
        d.c.a.c.d.c.e_2.a(answer, Status.a);
        a(code, answer);
      }
    };
    reply.writeNoException();
    return true;
  }
}
