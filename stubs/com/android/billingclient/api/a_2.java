package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// Stands in for Play Billing's client (renamed a_2), with no store: it connects, describes the
// SKUs asked for; a flow ends cancelled (1), unpaid, unless a test called payNext. It holds the
// purchases made until consumed.
public class a_2 {
    private static String paidToken = null;

    private String packageName;
    private i listener;
    private final List<h> purchases = new ArrayList<>();

    // For tests only: the next flow ends paid, with this purchase token.
    public static void payNext(String token) {
        paidToken = token;
    }

    public static a_3 a(Context context) {
        return new a_3(context);
    }

    public static class a_3 {
        private final a_2 client = new a_2();

        a_3(Context context) {
            client.packageName = context.getPackageName();
        }

        public a_3 a(i listener) {
            client.listener = listener;
            return this;
        }

        public a_3 b() {
            return this;
        }

        public a_2 a() {
            return client;
        }
    }

    public void a(c_2 listener) {
        // Reports code 0 at once, with no store to connect to, where the Play Billing client
        // answers asynchronously after binding.
        listener.a(new e_2(0));
    }

    public void a(k params, l listener) {
        listener.a(new e_2(0), params.skus.stream().map(j::new).toList());
    }

    public e_2 a(Activity activity, d_2 params) {
        if (paidToken == null) {
            listener.b(new e_2(1), null);
        } else {
            h purchase = new h(packageName, paidToken, params.sku.sku);
            paidToken = null;
            purchases.add(purchase);
            listener.b(new e_2(0), List.of(purchase));
        }
        return new e_2(0);
    }

    public void a(f_2 params, g listener) {
        // 8: the item is not owned
        listener.a(new e_2(purchases.removeIf(p -> p.d().equals(params.token)) ? 0 : 8), params.token);
    }

    public h.a_2 a(String type) {
        // The type is ignored, and every purchase not yet consumed comes back, where Play Billing
        // returns only purchases of the type asked for.
        return new h.a_2(new ArrayList<>(purchases));
    }
}
