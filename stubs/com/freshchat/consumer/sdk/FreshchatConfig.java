package com.freshchat.consumer.sdk;

// Stand-in for the Freshchat SDK's configuration: the app's id and key.
public class FreshchatConfig {
    final String appId;
    final String appKey;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
