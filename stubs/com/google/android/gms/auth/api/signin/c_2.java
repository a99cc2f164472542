// Stand-in for GMS GoogleSignInClient (local calls).
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.internal.j;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.h;

public final class c_2 {
  private final Context a;

  c_2(Context context) {
    a = context;
  }

  public h<Status> g() {
    return j.b(null, a, true);
  }

  public h<Status> h() {
    return j.a(null, a, true);
  }
}
