// Stand-in for GMS sign-in listener.
package com.google.android.gms.common.api.internal;

public interface n {}
