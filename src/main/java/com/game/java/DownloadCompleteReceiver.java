/*
 * Forwards every download-complete broadcast to its ApkDownloader, which works out what happened
 * from its own stored download id.
 */
package com.game.java;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadCompleteReceiver extends BroadcastReceiver {
    final ApkDownloader owner;

    DownloadCompleteReceiver(ApkDownloader downloader) {
        owner = downloader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.checkDownloadStatus();
    }
}
