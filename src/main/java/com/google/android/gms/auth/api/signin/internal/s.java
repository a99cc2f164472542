/*
 * Binder stub for the revocation service descriptor: transaction 1 runs e and transaction 2 runs
 * h, both implemented in v. Any other code returns false so the base class handles it.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

public abstract class s extends d.c.a.c.d.c.c_2 implements p {
  public s() {
    super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
  }

  @Override
  protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1:
        e();
        break;
      case 2:
        h();
        break;
      default:
        return false;
    }
    return true;
  }
}
