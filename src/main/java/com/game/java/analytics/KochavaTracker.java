/*
 * Wraps the Kochava SDK. initialize configures the static Tracker with the activity context and an
 * app GUID, and must run before events are sent. The static logEvent reads JSON with the keys
 * value, type and id, and sends an event named by the id, with one custom attribute keyed by the
 * type.
 */
package com.game.java.analytics;

import android.util.Log;

import com.game.java.RevokeActivity;
import com.kochava.base.Tracker;

import com.google.gson.Gson;

import java.util.HashMap;

public class KochavaTracker
{
    private static String TAG = "====Kochava====";

    private static KochavaTracker instance;
    private                     RevokeActivity activity = null;

    public static KochavaTracker getInstance()
    {
        if (instance == null)
            instance = new KochavaTracker();

        return instance;
    }

    public static boolean logEvent(String jsonStr)
    {
        HashMap<String, String> obj = new Gson().fromJson(jsonStr, HashMap.class);

        String eventValue = obj.get("value");
        String eventType = obj.get("type");
        String eventId = obj.get("id");
        // All three keys are required. If any is missing, nothing is sent and false is returned.
        if (eventValue == null || eventType == null || eventId == null)
        {
            Log.w(TAG, "AppsFlyer.recordEvent: There is something wrong with params.");

            return false;
        }

        Log.w(TAG, "Kochava logEvent " + eventId + " ,value:" + eventValue);
        Tracker.Event event = new Tracker.Event(eventId);
        // For {"id":"level_up","type":"level","value":"5"}, an event named level_up is sent with
        // the custom pair level=5.
        event.addCustom(eventType, eventValue);

        Tracker.sendEvent(event);
        return true;
    }

    public void initialize(RevokeActivity activity)
    {
        this.activity = activity;
        Tracker.Configuration configuration = new Tracker.Configuration(this.activity);

        configuration.setAppGuid("YOUR_KOCHAVA_APP_GUID");
        Tracker.configure(configuration);
    }
}
