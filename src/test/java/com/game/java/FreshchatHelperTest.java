/*
 * Checks that the Freshchat restore id survives repeated chats for one user and is replaced after
 * a reset.
 */
package com.game.java;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.freshchat.consumer.sdk.Freshchat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreshchatHelperTest {
    private RevokeActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(RevokeActivity.class).setup().get();
    }

    /**
     * Opens the conversations and drains the main looper. It then checks that the started activity
     * carries the email as externalId and returns the SDK user's current restore id.
     */
    private String show(String email) {
        StaticMethods.showConversations(email);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(email, shadowOf(activity).getNextStartedActivity().getStringExtra("externalId"));
        return restoreId();
    }

    private String restoreId() {
        return Freshchat.getInstance(activity).getUser().getRestoreId();
    }

    @Test
    public void showConversationsKeepsRestoreIdUntilReset() {
        String kept = show("a@b.c");
        StaticMethods.openChat("a@b.c");
        assertEquals(kept, restoreId());
        StaticMethods.resetUserData();
        // After resetUserData the SDK user has no restore id, and the next show makes a different
        // one.
        assertNull(restoreId());
        assertNotEquals(kept, show("a@b.c"));
    }
}
