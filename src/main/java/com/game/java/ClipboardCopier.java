/*
 * Puts a string on the system clipboard as plain text, reaching the clipboard service through the
 * activity it was given; the work happens in run(), so the caller chooses which thread runs it.
 */
package com.game.java;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

final class ClipboardCopier implements Runnable
{
    final Activity activity;
    final String text;

    ClipboardCopier(Activity activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run()
    {
        final ClipboardManager manager = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // kk是自定义的，可以随便写
        ClipData clipData = ClipData.newPlainText("kk", text);
        manager.setPrimaryClip(clipData);
    }
}
