// Stand-in for GMS UID check.
package com.google.android.gms.common.util;

import android.content.Context;

public final class o {
  public static boolean a(Context context, int uid) {
    String[] packages = context.getPackageManager().getPackagesForUid(uid);
    // Checks the package name only, not its signature as the library does.
    return packages != null && java.util.Arrays.asList(packages).contains("com.google.android.gms");
  }
}
