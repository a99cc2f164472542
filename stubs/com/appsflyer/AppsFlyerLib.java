package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AppsFlyer SDK: logs each event it would send under TAG. There is no
 * attribution server here, so start() answers the conversion listener for an organic install.
 */
public class AppsFlyerLib {
    public static final String TAG = "AppsFlyerLib";
    private static AppsFlyerLib instance = null;
    private String devKey = null;
    private AppsFlyerConversionListener listener = null;

    public static AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        Log.i(TAG, "start with key " + devKey);
        SharedPreferences preferences = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        Map<String, Object> conversionData = new HashMap<>();
        conversionData.put("af_status", "Organic");
        // is_first_launch comes from a local "launched" preference, true only before the first
        // start(), rather than from attribution data.
        conversionData.put("is_first_launch", !preferences.getBoolean("launched", false));
        preferences.edit().putBoolean("launched", true).apply();
        if (listener != null) {
            listener.onConversionDataSuccess(conversionData);
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, eventName + " " + eventValues);
    }
}
