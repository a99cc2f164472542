package com.android.billingclient.api;

// Stands in for Play Billing's ConsumeParams (renamed f_2): the purchase token.
public class f_2 {
    String token;

    public static a_2 b() {
        return new a_2();
    }

    public static class a_2 extends f_2 {
        public a_2 a(String token) {
            this.token = token;
            return this;
        }

        public f_2 a() {
            return this;
        }
    }
}
