package com.android.billingclient.api;

// Stands in for Play Billing's SkuDetails (renamed j): the SKU.
public class j {
    final String sku;

    j(String sku) {
        this.sku = sku;
    }
}
