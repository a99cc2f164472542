package com.android.billingclient.api;

// Stands in for Play Billing's ConsumeResponseListener (renamed g).
public interface g {
    void a(e_2 result, String token);
}
