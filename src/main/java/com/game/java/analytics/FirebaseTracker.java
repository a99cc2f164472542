/*
 * Wraps Firebase Analytics as a lazily created singleton. initialize stores the activity and gets
 * the analytics instance. The static logEvent reads JSON with the keys value, type and id, and
 * logs an event named after the type. It uses the analytics field, which stays null until
 * initialize has run.
 */
package com.game.java.analytics;

import android.os.Bundle;

import com.game.java.RevokeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.gson.Gson;

import java.util.HashMap;

public class FirebaseTracker
{

    private static          FirebaseTracker instance;
    private RevokeActivity activity  = null;
    private FirebaseAnalytics analytics = null;

    public static FirebaseTracker getInstance()
    {
        if (instance == null)
        {
            instance = new FirebaseTracker();
        }

        return instance;
    }

    public static boolean logEvent(String jsonStr)
    {
        FirebaseTracker tracker = FirebaseTracker.getInstance();

        HashMap<String, String> obj = new Gson().fromJson(jsonStr, HashMap.class);

        String eventValue = obj.get("value");
        String eventType = obj.get("type");
        String eventId = obj.get("id");

        // The values go into the bundle keys value, content_type and item_id. For
        // {"value":"5","type":"share","id":"7"}, the event is named share and item_id is 7.
        // Missing keys are not checked.
        Bundle bundle = new Bundle();
        bundle.putString("value", eventValue);
        bundle.putString("content_type", eventType);
        bundle.putString("item_id", eventId);
        tracker.analytics.logEvent(eventType, bundle);

        // Returns true whenever logging did not throw.
        return true;
    }

    public void initialize(RevokeActivity activity)
    {
        this.activity = activity;
        this.analytics = FirebaseAnalytics.getInstance(this.activity);
    }
}
