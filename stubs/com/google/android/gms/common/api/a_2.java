// Stand-in for GMS Api.
package com.google.android.gms.common.api;

public final class a_2 {
  public interface b_2 {}
}
