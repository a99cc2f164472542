package com.android.billingclient.api;

import java.util.List;

// Stands in for Play Billing's Purchase (renamed h), purchased, and a purchases query's answer.
public class h {
    private final String packageName;
    private final String token;
    private final String sku;

    h(String packageName, String token, String sku) {
        this.packageName = packageName;
        this.token = token;
        this.sku = sku;
    }

    public String b() {
        return packageName;
    }

    /**
     * Fixed at 1 for every purchase here, where Play Billing reports each purchase's own state.
     */
    public int c() {
        return 1;
    }

    public String d() {
        return token;
    }

    public String f() {
        return sku;
    }

    public static class a_2 {
        private final List<h> purchases;

        a_2(List<h> purchases) {
            this.purchases = purchases;
        }

        public e_2 a() {
            return new e_2(0);
        }

        public List<h> b() {
            return purchases;
        }
    }
}
