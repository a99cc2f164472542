// Stand-in for GMS PendingResults.
package com.google.android.gms.common.api;

public final class i {
  public static <R extends l> h<R> a(R result, f_2 client) {
    h<R> pending = new h<>();
    pending.b(result);
    return pending;
  }
}
