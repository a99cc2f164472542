// Stand-in for GMS sign-in state.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

public final class q {
  private final Context a;

  private q(Context context) {
    a = context;
  }

  public static q a(Context context) {
    return new q(context);
  }

  public void a() {
    c_2.a(a).a();
  }
}
