package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

/** Stand-in for the Facebook SDK's share dialog: starts the share screen with the link. */
public class ShareDialog {
    public static final String ACTION_SHARE = "com.facebook.SHARE";
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(ShareLinkContent content) {
        // Starts a plain intent with the link, not the SDK's share dialog.
        activity.startActivity(new Intent(ACTION_SHARE, content.getContentUrl()));
    }
}
