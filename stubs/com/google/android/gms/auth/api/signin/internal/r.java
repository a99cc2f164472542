// Stand-in for GMS ISignInCallbacks.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface r extends android.os.IInterface {
  void a(GoogleSignInAccount account, Status status);

  void a(Status status);

  void b(Status status);
}
