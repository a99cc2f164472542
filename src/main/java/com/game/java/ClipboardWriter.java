/*
 * Writes a string to the system clipboard as plain text under the label "Label", reaching the
 * clipboard through the Cocos2d-x context; DeviceUtils.copyText posts it to the UI thread.
 */
package com.game.java;

import android.content.ClipData;
import android.content.ClipboardManager;

import org.cocos2dx.lib.Cocos2dxActivity;

final class ClipboardWriter implements Runnable
{
    final String text;

    ClipboardWriter(String text)
    {
        this.text = text;
    }

    @Override
    public void run()
    {
        ClipboardManager clipboard = (ClipboardManager) Cocos2dxActivity.getContext().getSystemService(Cocos2dxActivity.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clipData);
    }
}
