package com.android.billingclient.api;

// Stands in for Play Billing's BillingFlowParams (renamed d_2): the SKU to buy.
public class d_2 {
    j sku;

    public static a_2 e() {
        return new a_2();
    }

    public static class a_2 extends d_2 {
        public a_2 a(j sku) {
            this.sku = sku;
            return this;
        }

        public d_2 a() {
            return this;
        }
    }
}
