/*
 * Starts RevokeActivity under Robolectric and checks, through shadows and captured logs, what its
 * lifecycle leaves behind: the Cocos2dx context, the keep-screen-on flag, the system UI flags,
 * tracker log lines, the location permission request and the registered broadcast receivers. The
 * first test runs the whole lifecycle and then checks that destroying the activity removes the
 * restore-id receiver. The second overrides a system property before starting, so that the
 * immersive flags are expected to be set.
 */
package com.game.java;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.appsflyer.AppsFlyerLib;
import com.freshchat.consumer.sdk.Freshchat;
import com.kochava.base.Tracker;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class RevokeActivityTest
{
    /**
     * True when any log line captured under tag equals message exactly; a line that only contains
     * the message does not count.
     */
    private static boolean logged(String tag, String message)
    {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void startSetsUpEveryPartAndDestroyReleasesChat()
    {
        // setup() runs create, start, postCreate, resume and visible, so everything onStart and
        // onResume do has happened before the asserts below.
        ActivityController<RevokeActivity> controller = Robolectric.buildActivity(RevokeActivity.class).setup();
        RevokeActivity activity = controller.get();
        assertEquals(activity, Cocos2dxActivity.getContext());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Robolectric's device shows no navigation bar.
        int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // Masking with both flags keeps other system UI bits the activity may set out of the
        // check.
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & immersive);

        assertTrue(logged(Tracker.TAG, "configured with YOUR_KOCHAVA_APP_GUID"));
        // The expected text is built from AppConfig.appSecret, so this check follows whatever
        // value that field holds.
        assertTrue(logged(AppsFlyerLib.TAG, "start with key " + AppConfig.appSecret));
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        ShadowApplication application = shadowOf(activity.getApplication());
        Intent restoreId = new Intent(Freshchat.FRESHCHAT_USER_RESTORE_ID_GENERATED);
        assertFalse(application.getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).isEmpty());
        assertFalse(application.getReceiversForIntent(restoreId).isEmpty());

        // Runs the rest of the lifecycle in Android's order; after destroy, only the restore-id
        // receiver is checked for removal.
        controller.pause().stop().destroy();
        assertTrue(application.getReceiversForIntent(restoreId).isEmpty());
    }

    @Test
    public void navigationBarMakesItImmersive()
    {
        // Setting qemu.hw.mainkeys to 0 reports a device with a navigation bar, the case where
        // both immersive flags are expected; it must be set before the activity is built.
        ShadowSystemProperties.override("qemu.hw.mainkeys", "0");
        RevokeActivity activity = Robolectric.buildActivity(RevokeActivity.class).setup().get();
        int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        assertEquals(immersive, activity.getWindow().getDecorView().getSystemUiVisibility() & immersive);
    }
}
