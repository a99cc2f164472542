// Stand-in for GMS IRevocationService.
package com.google.android.gms.auth.api.signin.internal;

public interface p extends android.os.IInterface {
  void e();

  void h();
}
