/*
 * Runs RevokeActivity through create, start, resume and visible with every log line printed to
 * standard output; it asserts nothing, so it only shows what startup does.
 */
package com.game.java;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part: starts RevokeActivity in Robolectric as Android does, with android.util.Log
 * sent to standard output. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
    @Test
    public void start()
    {
        // Set before the activity is built, so that the startup logs are printed too.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(RevokeActivity.class).create().start().resume().visible();
        Log.i("StartExample", "RevokeActivity started; the game now calls StaticMethods");
    }
}
