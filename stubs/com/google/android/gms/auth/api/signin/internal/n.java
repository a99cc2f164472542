// Stand-in for GMS API call.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;

public abstract class n extends com.google.android.gms.common.api.h<Status> {
  n(com.google.android.gms.common.api.f_2 apiClient) {}

  protected abstract void a(a_2.b_2 client);

  protected abstract com.google.android.gms.common.api.l a(Status status);

  public final void c(a_2.b_2 client) {
    a(client);
  }
}
