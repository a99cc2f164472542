/*
 * Proxy that sends sign-in service calls across a binder. Each method writes the callbacks and
 * options into a parcel from g and transacts: a uses code 103 and b uses code 102. h.a creates
 * this proxy when the binder has no local implementation.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class w extends d.c.a.c.d.c.d_2 implements t {
  w(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
  }

  @Override
  public final void a(r callbacks, GoogleSignInOptions googleSignInOptions) {
    Parcel data = this.g();
    d.c.a.c.d.c.e_2.a(data, callbacks);
    d.c.a.c.d.c.e_2.a(data, googleSignInOptions);
    this.a(103, data);
  }

  @Override
  public final void b(r callbacks, GoogleSignInOptions googleSignInOptions) {
    Parcel data = this.g();
    d.c.a.c.d.c.e_2.a(data, callbacks);
    d.c.a.c.d.c.e_2.a(data, googleSignInOptions);
    this.a(102, data);
  }
}
