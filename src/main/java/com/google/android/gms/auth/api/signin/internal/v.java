/*
 * Implements the revocation entry points of s. Both first check that the calling UID belongs to
 * Google Play services and throw SecurityException otherwise. e loads the stored account, uses the
 * stored options when an account exists and GoogleSignInOptions.f when none does, builds a sign-in
 * client with those options, and calls g with an account or h without one. h only resets q's state
 * for this context.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class v extends s {
  private final Context context;

  public v(Context context) {
    this.context = context;
  }

  /**
   * Runs before any stored data is read, so a foreign caller never reaches the account store.
   */
  private final void checkCallerIsGooglePlayServices() {
    if (!com.google.android.gms.common.util.o.a(this.context, Binder.getCallingUid())) {
      int callingUid = Binder.getCallingUid();
      throw new SecurityException("Calling UID " + callingUid + " is not Google Play services.");
    }
  }

  @Override
  public final void e() {
    this.checkCallerIsGooglePlayServices();
    c_2 store = c_2.a(this.context);
    GoogleSignInAccount googleSignInAccount = store.b();
    GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.f;
    // The stored options are used only when an account is stored; without one the defaults in f
    // are used.
    if (googleSignInAccount != null) {
      googleSignInOptions = store.c();
    }
    com.google.android.gms.auth.api.signin.c_2 client =
        com.google.android.gms.auth.api.signin.a_2.a(this.context, googleSignInOptions);
    if (googleSignInAccount != null) {
      client.g();
    }
    else {
      client.h();
    }
  }

  @Override
  public final void h() {
    this.checkCallerIsGooglePlayServices();
    q.a(this.context).a();
  }
}
