package com.kochava.base;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Kochava SDK's tracker: logs each event it would send under TAG. */
public class Tracker {
    public static final String TAG = "KochavaTracker";
    private static Configuration configuration = null;

    public static void configure(Configuration value) {
        configuration = value;
        Log.i(TAG, "configured with " + value.appGuid);
    }

    public static void sendEvent(Event event) {
        // Only logs; the SDK queues the event and sends it to its servers.
        Log.i(TAG, event.name + " " + event.custom + (configuration == null ? " (not configured)" : ""));
    }

    public static class Configuration {
        private String appGuid = null;

        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }
    }

    public static class Event {
        private final String name;
        private final Map<String, String> custom = new HashMap<>();

        public Event(String name) {
            this.name = name;
        }

        public Event addCustom(String key, String value) {
            custom.put(key, value);
            return this;
        }
    }
}
