// Stand-in for GMS revoke callbacks.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

final class o extends u {
  private final l a;

  o(l call) {
    a = call;
  }

  @Override
  public void a(GoogleSignInAccount account, Status status) {}

  @Override
  public void a(Status status) {}

  @Override
  public void b(Status status) {
    a.b(status);
  }
}
