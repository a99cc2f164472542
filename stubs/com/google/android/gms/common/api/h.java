// Stand-in for GMS PendingResult.
package com.google.android.gms.common.api;

public class h<R extends l> {
  private R a;

  public final void b(R result) {
    a = result;
  }

  /**
   * Returns at once, null if no result was set, where the library's await blocks until a result is
   * ready.
   */
  public final R await() {
    return a;
  }
}
