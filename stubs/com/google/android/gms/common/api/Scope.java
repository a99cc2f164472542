// Stand-in for GMS Scope.
package com.google.android.gms.common.api;

public final class Scope {
  public final String a;

  public Scope(String name) {
    a = name;
  }
}
