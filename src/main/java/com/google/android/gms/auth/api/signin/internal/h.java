/*
 * A Play services client for the sign-in service. The constructor builds the GoogleSignInOptions
 * it keeps: it starts from the given options or an empty builder, adds the value from b_2.a(), and
 * adds every scope listed in the client settings; z exposes the result. a(IBinder) returns the
 * binder's local interface when that is a t, and otherwise wraps the binder in the proxy w. t and
 * u supply the interface descriptor and the start action used to bind to the service.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

public final class h extends com.google.android.gms.common.internal.h {
  private final GoogleSignInOptions options;

  public h(Context context, Looper looper, com.google.android.gms.common.internal.d_2 settings,
      GoogleSignInOptions googleSignInOptions, com.google.android.gms.common.api.f_2.a_2 callbacks,
      com.google.android.gms.common.api.f_2.b_2 listener) {
    super(context, looper, 91, settings, callbacks, listener);
    GoogleSignInOptions.a_2 builder;
    // Null options are allowed and start from an empty builder instead of failing.
    if (googleSignInOptions != null) {
      builder = new GoogleSignInOptions.a_2(googleSignInOptions);
    } else {
      builder = new GoogleSignInOptions.a_2();
    }
    builder.a(d.c.a.c.d.c.b_2.a());
    // Each scope from the client settings is added to the options, so requests sent with z carry
    // them.
    if (!settings.d().isEmpty()) {
      for (Scope scope : settings.d()) {
        builder.a(scope);
      }
    }
    this.options = builder.a();
  }

  @Override
  protected final IInterface a(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    // A binder from the same process returns its own implementation, so no proxy is created.
    IInterface local = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
    if (local instanceof t) {
      return local;
    }
    return new w(iBinder);
  }

  public final GoogleSignInOptions z() {
    return this.options;
  }

  @Override
  public final int f() {
    return 12451000;
  }

  @Override
  protected final String t() {
    return "com.google.android.gms.auth.api.signin.internal.ISignInService";
  }

  @Override
  protected final String u() {
    return "com.google.android.gms.auth.api.signin.service.START";
  }
}
