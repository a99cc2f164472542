/*
 * Wraps the AppsFlyer SDK as a lazily created singleton. initialize must run first: it stores the
 * activity and starts the SDK with AppConfig.appSecret and an AppsFlyerListener. recordEvent reads
 * JSON with the keys value, type and id, renames them to eventValue, eventType and eventId, and
 * logs an event named after the type, passing the stored activity.
 */
package com.game.java.analytics;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.game.java.AppConfig;
import com.game.java.RevokeActivity;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerTracker
{
    /**
     * Also used by AppsFlyerListener for its log lines.
     */
    static String TAG = "====AppsFlyer====";
    private static AppsFlyerTracker instance;
    private                     RevokeActivity activity = null;

    public static AppsFlyerTracker getInstance()
    {
        if (instance == null)
            instance = new AppsFlyerTracker();

        return instance;
    }

    private Map<String, Object> parseParams(String jsonStr)
    {
        HashMap<String, String> obj = new Gson().fromJson(jsonStr, HashMap.class);

        String eventValue = obj.get("value");
        String eventType = obj.get("type");
        String eventId = obj.get("id");
        // All three keys are required. If any is missing, null is returned and no event is sent.
        if (eventValue == null || eventType == null || eventId == null)
        {
            Log.w(TAG, "AppsFlyer.recordEvent: There is something wrong with params.");

            return null;
        }

        // For {"value":"10","type":"purchase","id":"42"}, the event is named purchase and carries
        // eventValue=10, eventId=42 and eventType=purchase.
        Map<String, Object> message = new HashMap<String, Object>();
        message.put("eventValue", eventValue);
        message.put("eventId", eventId);
        message.put("eventType", eventType);

        return message;
    }

    private void sendEvent(Map<String, Object> params)
    {
        String eventType = (String) params.get("eventType");

        Log.d(TAG, params.toString());
        AppsFlyerLib.getInstance().logEvent(activity, eventType, params);
    }

    public static boolean recordEvent(String jsonStr)
    {
        Map<String, Object> params = getInstance().parseParams(jsonStr);
        if (params == null)
        {
            // Returns true even when the parameters were rejected, so the caller cannot tell
            // whether an event was sent.
            return true;
        }

        getInstance().sendEvent(params);
        return true;
    }

    public void initialize(RevokeActivity activity)
    {
        this.activity = activity;

        AppsFlyerConversionListener conversionDataListener = new AppsFlyerListener(this);

        AppsFlyerLib lib = AppsFlyerLib.getInstance();
        lib.init(AppConfig.appSecret, conversionDataListener, this.activity);
        AppsFlyerLib.getInstance().start(this.activity);
    }
}
