// Stand-in for GMS ClientSettings.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class d_2 {
  private final Set<Scope> a;

  public d_2(Set<Scope> scopes) {
    a = scopes;
  }

  public final Set<Scope> d() {
    return a;
  }
}
