/*
 * Sign-out call queued by j.a: when run, it casts the client to h and calls b on its service with
 * callback m and the client's options, which w sends as transaction 102. a(Status) returns the
 * status itself as the result.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Status;

final class k extends n {
  k(com.google.android.gms.common.api.f_2 apiClient) {
    super(apiClient);
  }

  @Override
  protected final void a(com.google.android.gms.common.api.a_2.b_2 client) {
    h signInClient = (h) client;
    ((t) signInClient.s()).b(new m(this), signInClient.z());
  }

  @Override
  protected final com.google.android.gms.common.api.l a(Status status) {
    return status;
  }
}
