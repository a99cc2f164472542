package com.android.billingclient.api;

import java.util.List;

// Stands in for Play Billing's SkuDetailsParams (renamed k): the SKUs asked for.
public class k {
    List<String> skus;

    public static a_2 c() {
        return new a_2();
    }

    public static class a_2 extends k {
        public a_2 a(List<String> skus) {
            this.skus = skus;
            return this;
        }

        /**
         * The type is ignored here, while Play Billing queries SKUs of the type given.
         */
        public a_2 a(String type) {
            return this;
        }

        public k a() {
            return this;
        }
    }
}
