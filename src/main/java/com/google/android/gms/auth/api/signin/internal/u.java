/*
 * Binder stub for sign-in callbacks: it reads parcelables from the incoming data and dispatches by
 * transaction code. Code 102 passes a Status to a, 103 passes a Status to b, and 101 reads an
 * account and a Status. Handled codes write a no-exception reply, and unknown codes return false.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class u extends d.c.a.c.d.c.c_2 implements r {
  public u() {
    super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
  }

  @Override
  protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 101:
        a(d.c.a.c.d.c.e_2.a(data, GoogleSignInAccount.CREATOR), d.c.a.c.d.c.e_2.a(data, Status.CREATOR));
        throw null;
      case 102:
        a(d.c.a.c.d.c.e_2.a(data, Status.CREATOR));
        break;
      case 103:
        b(d.c.a.c.d.c.e_2.a(data, Status.CREATOR));
        break;
      default:
        return false;
    }
    reply.writeNoException();
    return true;
  }
}
