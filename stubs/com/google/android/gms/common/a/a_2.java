// Stand-in for GMS Logger.
package com.google.android.gms.common.a;

public final class a_2 {
  private final String a;

  public a_2(String tag) {
    a = tag;
  }

  public final void a(String format, Object... args) {
    // Logs every call, where the library's logger first checks the log level.
    android.util.Log.d(a, String.format(format, args));
  }
}
