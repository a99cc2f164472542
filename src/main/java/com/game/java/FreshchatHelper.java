/*
 * Connects the game to Freshchat support chat and keeps the user's restore id in a private
 * preferences file named freshchat. init sets the activity, starts the SDK and registers a
 * receiver for the SDK's restore-id broadcast. That receiver saves the id, and identifyAndShow
 * hands it back when it identifies the user. resetUser clears both the SDK user and the saved id.
 */
package com.game.java;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;

/**
 * Support chat through the Freshchat SDK. The restore id that the SDK announces for a new user is
 * kept, so the next identification restores the same user. The id and key are placeholders.
 */
public class FreshchatHelper {
    private static final String APP_ID = "YOUR_FRESHCHAT_APP_ID";
    private static final String APP_KEY = "YOUR_FRESHCHAT_APP_KEY";
    private static final String RESTORE_ID = "restoreId";

    private static FreshchatHelper instance;
    private RevokeActivity activity = null;
    private final BroadcastReceiver restoreReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Read from the SDK's current user when the broadcast arrives, then saved under
            // restoreId so it outlives the process.
            String restoreId = Freshchat.getInstance(context).getUser().getRestoreId();
            preferences().edit().putString(RESTORE_ID, restoreId).apply();
        }
    };

    public static FreshchatHelper getInstance() {
        if (instance == null) {
            instance = new FreshchatHelper();
        }
        return instance;
    }

    public static void identifyAndShow(String email) {
        RevokeActivity activity = getInstance().activity;
        // On first use the saved id is null, so the SDK makes a new user and later broadcasts its
        // restore id to restoreReceiver.
        Freshchat.getInstance(activity).identifyUser(email, getInstance().preferences().getString(RESTORE_ID, null));
        Freshchat.showConversations(activity);
    }

    public static void resetUser() {
        Freshchat.resetUser(getInstance().activity);
        getInstance().preferences().edit().remove(RESTORE_ID).apply();
    }

    public void init(RevokeActivity activity) {
        this.activity = activity;
        Freshchat.getInstance(activity).init(new FreshchatConfig(APP_ID, APP_KEY));
        activity.registerReceiver(restoreReceiver, new IntentFilter(Freshchat.FRESHCHAT_USER_RESTORE_ID_GENERATED));
    }

    /**
     * Pairs with the registration in init, and fails if init has not set the activity.
     */
    public void unregisterRestoreReceiver() {
        activity.unregisterReceiver(restoreReceiver);
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences("freshchat", Context.MODE_PRIVATE);
    }
}
