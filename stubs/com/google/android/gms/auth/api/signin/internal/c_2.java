// Stand-in for GMS sign-in Storage (SharedPreferences).
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.gson.Gson;

public final class c_2 {
  private static final Gson a = new Gson();
  private final SharedPreferences b;

  private c_2(Context context) {
    b = context.getSharedPreferences("com.google.android.gms.signin", 0);
  }

  public static c_2 a(Context context) {
    return new c_2(context);
  }

  public void a(GoogleSignInAccount account, GoogleSignInOptions options, String refreshToken) {
    // Keeps one account under fixed keys as Gson text, where the library keys entries by account
    // id and writes its own JSON.
    b.edit().putString("account", a.toJson(account)).putString("options", a.toJson(options))
        .putString("token", refreshToken).apply();
  }

  public GoogleSignInAccount b() {
    return a.fromJson(b.getString("account", null), GoogleSignInAccount.class);
  }

  public GoogleSignInOptions c() {
    return a.fromJson(b.getString("options", null), GoogleSignInOptions.class);
  }

  public String d() {
    return b.getString("token", null);
  }

  void a() {
    b.edit().clear().apply();
  }
}
