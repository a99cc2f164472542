// Stand-in for GMS GoogleApiClient.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.n;

import java.util.HashSet;
import java.util.Set;

public class f_2 {
  private static final Set<f_2> a = new HashSet<>();
  private final com.google.android.gms.common.api.a_2.b_2 b;

  public f_2(com.google.android.gms.common.api.a_2.b_2 client) {
    b = client;
  }

  /**
   * No client is ever added in this stub, so the set stays empty, unlike GMS.
   */
  public static Set<f_2> a() {
    return a;
  }

  public void a(n listener) {}

  public void c() {}

  public <T extends com.google.android.gms.auth.api.signin.internal.n> T a(T call) {
    call.c(b);
    return call;
  }

  public interface a_2 {}

  public interface b_2 {}
}
