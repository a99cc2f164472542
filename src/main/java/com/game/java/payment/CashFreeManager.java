/*
 * Starts a checkout or UPI payment through an external payment SDK and reports the outcome to the
 * game's script layer. A static entry point, startCheckOut or startUpi, marks a payment as in
 * progress and passes the raw JSON order string to the shared singleton. The singleton turns the
 * JSON into a string map, forces portrait orientation, gives the SDK an orientation code and the
 * order fields, and launches the chosen flow. setActivity must be called before any payment
 * starts, because both startPayment and onActivityResult use the stored activity. When the result
 * comes back, onActivityResult clears the flag, restores landscape, turns the transaction status
 * into a numeric code and sends it through PayCallbackBridge.
 */
package com.game.java.payment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import com.game.java.AppConfig;
import com.game.java.RevokeActivity;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CashFreeManager {

    /**
     * onActivityResult compares these against the txStatus extra to choose the code sent to the
     * game.
     */
    private static String successStatus = "SUCCESS";
    private static String failedStatus = "FAILED";
    private static String cancelledStatus = "CANCELLED";
    
    //0 for portrait 1 for landscape
    static Integer defaultOrientationCode = 0;
    static Integer altOrientationCode = 1;

    /**
     * parseOrderParams stores the token and UPI package under these keys, and startPayment removes
     * both again so they are not passed as order fields.
     */
    private static String tokenKey = "token";
    private static String upiPackageKey = "uip_package";

    /**
     * getInstance creates this lazily without locking, so calls are expected from a single thread.
     */
    private static CashFreeManager instance = null;

    public static CashFreeManager getInstance(){

        if(instance == null)
            instance = new CashFreeManager();

        return instance;
    }

    /**
     * The static start methods set this and onActivityResult clears it, so it is true only while a
     * payment screen is expected to be open.
     */
    public static Boolean isPaymentInProgress = false;

    private RevokeActivity activity = null;

    private String logTag = "====CashFree====";

    enum PaymentType{
        UPI,
        CHECK_OUT
    }

    /**
     * The environment string is "PROD" only when AppConfig is set to production; every other
     * environment sends "TEST".
     */
    private void startPayment(PaymentType paymentType, String orderParams){

        String env = "TEST";
        if(AppConfig.Environment.PRODUCTION == AppConfig.environment)
            env = "PROD";

        d.b.a.a_2 cf = d.b.a.a_2.a();

        Map<String, String> orderFields = parseOrderParams(orderParams);
        // Removing these entries leaves only order fields in the map: the token is passed as its
        // own argument and the package is used only by the UPI branch.
        String token = orderFields.remove(tokenKey);
        String upiPackage = orderFields.remove(upiPackageKey);

        // The current orientation is read before portrait is forced, so the switch below reflects
        // the orientation the game was in.
        int orientation = activity.getRequestedOrientation();

        if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Example: a game in SENSOR_LANDSCAPE gets code 1, while REVERSE_PORTRAIT gets 0; any
        // constant not listed, such as unspecified, keeps the default 0.
        Integer orientationCode = CashFreeManager.defaultOrientationCode;
        switch (orientation) {
            
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                orientationCode = CashFreeManager.altOrientationCode;
                break;
                
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                orientationCode = CashFreeManager.defaultOrientationCode;
                break;
                
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                orientationCode = CashFreeManager.altOrientationCode;
                break;
                
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                orientationCode = CashFreeManager.defaultOrientationCode;
                break;
                
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                orientationCode = CashFreeManager.altOrientationCode;
                break;
                
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                orientationCode = CashFreeManager.defaultOrientationCode;
                break;
                
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                orientationCode = CashFreeManager.altOrientationCode;
                break;
                
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
                orientationCode = CashFreeManager.defaultOrientationCode;
                break;
        }

        // The orientation code is set on the SDK before either flow is launched.
        cf.a(orientationCode);

        switch (paymentType){
            case CHECK_OUT:
                cf.a(activity,orderFields,token, env);
                break;

            case UPI:
                
                // parseOrderParams turns a missing package into an empty string, so after parsing
                // the value is non-null and the empty string is still handed to the SDK.
                if(upiPackage != null)
                    cf.a(upiPackage);

                cf.b(activity,orderFields,token, env);
                break;
        }

    }

    /**
     * The flag is set before the SDK flow starts, so it is already true while the payment screen
     * is open.
     */
    public static void startCheckOut(String orderParams){

        isPaymentInProgress = true;

        CashFreeManager cashFreeManager = CashFreeManager.getInstance();

        cashFreeManager.startPayment(PaymentType.CHECK_OUT, orderParams);
    }

    public static void startUpi(String orderParams){

        isPaymentInProgress = true;

        CashFreeManager cashFreeManager = CashFreeManager.getInstance();

        cashFreeManager.startPayment(PaymentType.UPI, orderParams);
    }

    /**
     * Gson reads the JSON into an untyped map, and each value is cast to String, so a field sent
     * as a JSON number or object throws ClassCastException here.
     */
    private Map<String, String> parseOrderParams(String orderParams){
        Map<String,Object> map = new Gson().fromJson(orderParams, HashMap.class);

        String appId = (String) map.get("appId");
        String orderId = (String) map.get("orderId");
        String token = (String) map.get("token");
        String orderAmount = (String) map.get("orderAmount");
        String orderNote = (String) map.get("orderNote");
        // Input keys are renamed for the SDK: nickname becomes customerName, phone becomes
        // customerPhone, email becomes customerEmail, and upiClientPackage is stored under
        // uip_package.
        String customerName = (String) map.get("nickname");
        String customerPhone = (String) map.get("phone");
        String customerEmail = (String) map.get("email");
        String orderCurrency = (String) map.get("orderCurrency");
        String upiPackage = (String) map.get("upiClientPackage");
        String notifyUrl = (String) map.get("notifyUrl");

        // Only currency, note, phone, email and UPI package get fallbacks, for example currency
        // "INR" and note "Order"; a missing appId, orderId, orderAmount, name or notifyUrl stays
        // null in the map.
        if(orderCurrency == null)
            orderCurrency = "INR";

        if(orderNote == null)
            orderNote = "Order";

        if(customerPhone == null)
            customerPhone = "3698521477";

        if(customerEmail == null)
            customerEmail = "buyer@mail.example";

        if(upiPackage == null)
            upiPackage = "";

        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("orderId", orderId);
        params.put("orderAmount", orderAmount);
        params.put("customerName", customerName);
        params.put("orderNote", orderNote);
        params.put("customerPhone", customerPhone);
        params.put("customerEmail", customerEmail);
        params.put("orderCurrency", orderCurrency);
        params.put("notifyUrl", notifyUrl);
        params.put(CashFreeManager.tokenKey, token);
        params.put(CashFreeManager.upiPackageKey, upiPackage);

        return params;
    }

    /**
     * status starts as "2" and is sent unchanged when no extras come back or when txStatus matches
     * none of the three strings; SUCCESS maps to "3", FAILED to "1" and CANCELLED to "0".
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        isPaymentInProgress = false;

        // Landscape is restored unconditionally, whatever orientation the game had before
        // startPayment forced portrait.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        String status = "2";
        Map<String, String> map = new HashMap<>();
        if (data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            // Every string extra is logged under logTag, and non-string values are skipped.
            for(String key: bundle.keySet()){
                if(bundle.getString(key) != null) {
                    Log.d(logTag, key + " : " +bundle.getString(key));
                }
            }

            bundle.putString("code", "3");

            String responseString = bundle.getString("txStatus");

            if(responseString.equals(successStatus))
                status = "3";
            else if(responseString.equals(failedStatus))
                status = "1";
            else if(responseString.equals(cancelledStatus))
                status = "0";

        }

        // Each result sends exactly one code to the game.
        PayCallbackBridge.sendCode(status);
    }

    public void setActivity(RevokeActivity activity) {
        this.activity = activity;
    }
}
