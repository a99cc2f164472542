// Stand-in for GMS Result.
package com.google.android.gms.common.api;

public interface l {}
