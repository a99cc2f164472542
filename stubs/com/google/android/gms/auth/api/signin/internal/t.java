// Stand-in for GMS ISignInService.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface t extends android.os.IInterface {
  void a(r callbacks, GoogleSignInOptions options);

  void b(r callbacks, GoogleSignInOptions options);
}
