package com.android.billingclient.api;

// Stands in for Play Billing's BillingClientStateListener (renamed c_2).
public interface c_2 {
    void a(e_2 result);

    void a();
}
