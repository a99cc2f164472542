package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for the Freshchat SDK (support chat). Its server is not here: for a new user (no restore
 * id) it makes a restore id and broadcasts it, as the server would; it shows conversations by intent.
 */
public class Freshchat {
    public static final String FRESHCHAT_USER_RESTORE_ID_GENERATED = "com.freshchat.consumer.sdk.actions.UserRestoreIdGenerated";
    public static final String ACTION_SHOW_CONVERSATIONS = "com.freshchat.consumer.sdk.CONVERSATIONS";

    private static Freshchat instance;
    private Context context;
    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();

    public static Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        instance.context = context;
        return instance;
    }

    public static void showConversations(Context context) {
        Freshchat freshchat = getInstance(context);
        // Starts an implicit intent rather than the SDK's own conversation screen.
        context.startActivity(new Intent(ACTION_SHOW_CONVERSATIONS)
                .putExtra("appId", freshchat.config.appId)
                .putExtra("externalId", freshchat.user.externalId));
    }

    public static void resetUser(Context context) {
        getInstance(context).user = new FreshchatUser();
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public void identifyUser(String externalId, String restoreId) {
        user.externalId = externalId;
        user.restoreId = restoreId;
        if (restoreId == null) {
            // Made locally at random, where the SDK gets the id from its server.
            user.restoreId = UUID.randomUUID().toString();
            context.sendBroadcast(new Intent(FRESHCHAT_USER_RESTORE_ID_GENERATED).setPackage(context.getPackageName()));
        }
    }

    public FreshchatUser getUser() {
        return user;
    }
}
