package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's script bridge: the game's scripts are not here, so it logs
 * each script under TAG, and a run reads from the log what the game received.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJsBridge";

    public static int evalString(String value) {
        Log.i(TAG, value);
        // Runs nothing and always returns 0, whatever the script.
        return 0;
    }
}
