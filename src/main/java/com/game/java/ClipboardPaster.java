/*
 * Reads the first item of the primary clip as text, strips all whitespace and passes the result to
 * the activity's executeJsCode under the name ThirdParty.pasteCopy. DeviceUtils.pasteFromClipboard
 * posts it to the UI thread.
 */
package com.game.java;

import android.content.ClipData;
import android.content.ClipboardManager;

import org.cocos2dx.lib.Cocos2dxActivity;

final class ClipboardPaster implements Runnable
{
    final RevokeActivity activity;

    ClipboardPaster(RevokeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            ClipboardManager clipboard = (ClipboardManager) Cocos2dxActivity.getContext().getSystemService(Cocos2dxActivity.CLIPBOARD_SERVICE);
            ClipData clipData = clipboard.getPrimaryClip();
            CharSequence text;
            // An empty clipboard, or a first item with no text, gives an empty string, so the
            // script side is still called.
            String plainText = (clipData != null) && (null != (text = clipData.getItemAt(0).getText())) ? text.toString() : "";
            // The pattern \s removes every whitespace character, inner ones too: "12 34\n" becomes
            // "1234".
            plainText = plainText.replaceAll("\\s", "");
            activity.executeJsCode("ThirdParty.pasteCopy", plainText);
        }
        catch (Exception ex)
        {
            // Any failure is only printed, and the script side is then not called.
            ex.printStackTrace();
        }
    }
}
