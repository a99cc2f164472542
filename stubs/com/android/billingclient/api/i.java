package com.android.billingclient.api;

import java.util.List;

// Stands in for Play Billing's PurchasesUpdatedListener (renamed i).
public interface i {
    void b(e_2 result, List<h> purchases);
}
