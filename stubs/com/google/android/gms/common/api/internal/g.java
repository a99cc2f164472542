// Stand-in for GMS API manager's sign-out report (no manager here).
package com.google.android.gms.common.api.internal;

public final class g {
  public static void a() {}
}
