/*
 * Runs one in-app purchase at a time through the Play Billing library and reports results to the
 * game through PayCallbackBridge. initBilling must run first: it stores the activity, builds the
 * billing client with this object as its listener, and starts a connection. purchaseSku records
 * the requested SKU, then queries its details at once if connected or reconnects otherwise; after
 * a successful connection the details query and a purchases query both run. The details callback
 * launches the billing flow, and purchase updates arrive in b. There, completed purchases are
 * consumed and reported with "3", a user cancellation with "0" and other failures with "1". skuId
 * is shared state that marks the single pending request.
 */
package com.game.java.payment;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.game.java.RevokeActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GooglePayManager implements i, com.android.billingclient.api.c_2, l, g {
    private static String logTag = "====GooglePay";

    private static GooglePayManager instance = null;

    public static Boolean isPaymentInProgress = false;

    public static GooglePayManager getInstance(){

        if(instance == null)
            instance = new GooglePayManager();

        return instance;
    }

    private RevokeActivity activity = null;

    private com.android.billingclient.api.a_2 billingClient = null;

    /**
     * Set by a successful setup callback and cleared on disconnect; purchaseSku uses it to choose
     * between querying now and reconnecting first.
     */
    private boolean isConnected = false;

    /**
     * The details callback clears this, so a later details result arriving with no pending request
     * is ignored.
     */
    private String skuId = null;

    /**
     * Always returns true; parse errors or a missing billing client are printed rather than
     * rethrown, so the caller cannot tell whether a request was actually started.
     */
    public static boolean purchaseSku(String orderData){

        try {
            GooglePayManager manager = GooglePayManager.getInstance();

            Gson gson = new Gson();
            HashMap<String, String> map = gson.fromJson(orderData, HashMap.class);
            String sku = map.get("skuId");

            manager.skuId = sku;

            Log.d(logTag, orderData);

            if(manager.isConnected){
                manager.querySkuDetails();
            } else {
                manager.connectBilling();
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        return true;
    }

    private void connectBilling(){
        billingClient.a(this);
    }

    private void querySkuDetails(){
        List<String> skuList = new ArrayList<>();
        skuList.add(skuId);

        // The query covers only the one pending SKU, as product type "inapp"; its result is
        // delivered to the details callback a(billingResult, list).
        k.a_2 params =
                k.c();
        params.a(skuList);
        params.a("inapp");

        billingClient.a(params.a(), this);
    }

    /**
     * Connection setup callback: after success, details and existing purchases are queried only
     * when a purchase request is waiting, and any failure sends "1".
     */
    @Override
    public void a(com.android.billingclient.api.e_2 billingResult) {

        // response code 0 means OK
        if (billingResult.a() == 0) {
            this.isConnected = true;
            if(skuId != null){
                querySkuDetails();
                queryPurchases();
            }
        } else {
            PayCallbackBridge.sendCode( "1");
        }
    }

    /**
     * Only marks the client disconnected; the next purchaseSku reconnects through connectBilling.
     */
    @Override
    public void a() {
        this.isConnected = false;
        Log.d(logTag, "Google play disconnected");
    }

    /**
     * skuId is cleared before the result is examined, so each request launches its flows at most
     * once even if the callback repeats.
     */
    @Override
    public void a(com.android.billingclient.api.e_2 billingResult, List<j> list) {

        if(skuId == null)
            return;

        skuId = null;

        if (billingResult.a() == 0) {

            // Every returned details entry launches a flow; since the query names one SKU, usually
            // only one flow starts.
            for(j skuDetails : list){
                GooglePayManager.getInstance().launchBillingFlow(skuDetails);
            }
        } else {
            PayCallbackBridge.sendCode("1");
        }
    }

    /**
     * Only a failure to launch is reported here; a successful purchase is reported later through
     * the purchase callback.
     */
    private void launchBillingFlow(j skuDetails){

        com.android.billingclient.api.d_2.a_2 params = com.android.billingclient.api.d_2.e();
        params.a(skuDetails);

        com.android.billingclient.api.d_2 flowParams = params.a();
        int responseCode = billingClient.a(activity, flowParams).a();

        // 0 means OK, 1 means the user cancelled
        if(responseCode != 0){
            // Any nonzero code other than 1 is reported as "1"; for example, a code of 7 sends
            // "1".
            String status = "1";

            if (1 == responseCode)
                status = "0";

           PayCallbackBridge.sendCode(status);
        }

    }

    /**
     * Purchase-update listener registered in initBilling; queryPurchases uses the same handling.
     */
    @Override
    public void b(com.android.billingclient.api.e_2 billingResult, List<h> purchases) {

        handlePurchaseResult(billingResult, purchases);
    }

    /**
     * A code of 0 with a null list falls through to the last branch and sends "1", and a null
     * result sends nothing at all.
     */
    private void handlePurchaseResult(com.android.billingclient.api.e_2 billingResult, List<h> purchases){

        if (billingResult == null)
            return;

        if (billingResult.a() == 0 && purchases != null) {
            for (h purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.a() == 1) {

            PayCallbackBridge.sendCode( "0");

        } else {

            PayCallbackBridge.sendCode( "1");
        }

    }

    /**
     * Pending purchases (state 2) are only logged and send no code; any other state is ignored.
     */
    void handlePurchase(h purchase) {

        int state = purchase.c();
        // state 1 is purchased, 2 is pending
        if (state == 1) {
            // Consume the purchase and report it to the game.
            f_2.a_2 params = f_2.b();
            params.a(purchase.d());
            f_2 consumeParams = params.a();

            // sendCodeWithData adds the "code" entry to this map, so the game receives token,
            // packageName, productId and code together.
            HashMap<String, String> map = new HashMap<>();
            map.put("token", purchase.d());
            map.put("packageName", purchase.b());
            map.put("productId", purchase.f());

            // Consumption is asynchronous, and the game is notified straight away without waiting
            // for the consume result.
            billingClient.a(consumeParams, this);
            PayCallbackBridge.sendCodeWithData("3", map);
        } else if (state == 2) {
            Log.d(logTag, "PENDING");
        }
    }

    /**
     * Consume callback: the result code is read but not acted on.
     */
    @Override
    public void a(com.android.billingclient.api.e_2 billingResult, String purchaseToken) {

        billingResult.a();
    }

    /**
     * The client is built with this object as its purchase listener and connects immediately, so
     * the connection callback may run before any purchaseSku call.
     */
    public void initBilling(RevokeActivity activity) {
        this.activity = activity;

        com.android.billingclient.api.a_2.a_3 builder= com.android.billingclient.api.a_2.a(activity);
        builder.a(this);
        builder.b();
        billingClient = builder.a();

        connectBilling();
    }

    /**
     * Only clears the in-progress flag; purchase results arrive through the billing callbacks
     * instead.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        isPaymentInProgress = false;
    }

    /**
     * Does nothing while disconnected; otherwise the query result is handled synchronously through
     * the same path as purchase updates.
     */
    public void queryPurchases() {

        if (!this.isConnected)
            return;

        h.a_2 queryRequest = billingClient.a("inapp");
        handlePurchaseResult(queryRequest.a(), queryRequest.b());
    }
}
