package com.freshchat.consumer.sdk;

// Stand-in for the Freshchat SDK's user and the id that restores it.
public class FreshchatUser {
    String externalId;
    String restoreId;

    public String getRestoreId() {
        return restoreId;
    }
}
