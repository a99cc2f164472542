// Stand-in for GMS sign-out callbacks.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

final class m extends u {
  private final k a;

  m(k call) {
    a = call;
  }

  @Override
  public void a(GoogleSignInAccount account, Status status) {}

  @Override
  public void a(Status status) {
    a.b(status);
  }

  @Override
  public void b(Status status) {}
}
