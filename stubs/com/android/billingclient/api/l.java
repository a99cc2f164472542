package com.android.billingclient.api;

import java.util.List;

// Stands in for Play Billing's SkuDetailsResponseListener (renamed l).
public interface l {
    void a(e_2 result, List<j> details);
}
