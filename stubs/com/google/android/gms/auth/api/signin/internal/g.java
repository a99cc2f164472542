// Stand-in for GMS revoke operation (Google's endpoint is a host).
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.h;

public final class g {
  public static h<Status> a(String token) {
    // Makes no network revoke call; only a null token fails here.
    return com.google.android.gms.common.api.i.a(token == null ? new Status(4) : Status.a, null);
  }
}
