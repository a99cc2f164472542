package com.android.billingclient.api;

// Stands in for Play Billing's BillingResult (renamed e_2): a response code.
public class e_2 {
    private final int code;

    public e_2(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
