// Stand-in for GMS GoogleSignIn.
package com.google.android.gms.auth.api.signin;

public final class a_2 {
  public static c_2 a(android.content.Context context, GoogleSignInOptions options) {
    // Ignores the options, which the library's client keeps.
    return new c_2(context);
  }
}
