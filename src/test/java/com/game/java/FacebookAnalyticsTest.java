/*
 * Checks how one game event JSON reaches each analytics SDK through StaticMethods, and how
 * Facebook login and sharing reach the game. Each logEvent call is judged by its return value and
 * by the last log line under that SDK's tag, read through StaticMethodsTest.lastLog. Login results
 * are judged by the last script sent to JS.
 */
package com.game.java;

import static com.game.java.StaticMethodsTest.lastLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kochava.base.Tracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;


@RunWith(RobolectricTestRunner.class)
public class FacebookAnalyticsTest
{
    /**
     * A complete event; NO_ID drops id to show how each tracker treats a missing field.
     */
    private static final String EVENT = "{\"value\":\"100\",\"type\":\"purchase\",\"id\":\"pack_7\"}";
    private static final String NO_ID = "{\"value\":\"100\",\"type\":\"purchase\"}";

    private RevokeActivity activity;

    @Before
    public void setUp() throws Exception
    {
        activity = StaticMethodsTest.start();
    }

    @Test
    public void eventsReachEachSdkAsItsTrackerShapesThem()
    {
        assertTrue(StaticMethods.logEventAF(EVENT));
        // AppsFlyer names the event by type and sends eventId, eventValue and eventType in a map.
        assertEquals("purchase {eventId=pack_7, eventValue=100, eventType=purchase}", lastLog(AppsFlyerLib.TAG));
        assertTrue(StaticMethods.logEventGA(EVENT));
        // Firebase gets value, content_type taken from type, and item_id taken from id.
        assertEquals("purchase Bundle[{value=100, content_type=purchase, item_id=pack_7}]", lastLog(FirebaseAnalytics.TAG));
        assertTrue(StaticMethods.logEventKO(EVENT));
        // Kochava names the event by id and maps the type to the value.
        assertEquals("pack_7 {purchase=100}", lastLog(Tracker.TAG));
        assertTrue(StaticMethods.logEventFB(EVENT));
        // Facebook names the event by type, with id and value as parameters, as
        // FacebookHelper.logEvent builds them.
        assertEquals("purchase Bundle[{id=pack_7, value=100}]", lastLog(AppEventsLogger.TAG));
    }

    @Test
    public void eventWithoutIdTakesEachTrackersOwnPath()
    {
        // Logs from setup are cleared, so the null checks below see only this test's output.
        ShadowLog.clear();
        // Without an id, AppsFlyer still returns true but logs nothing, and Kochava returns false.
        assertTrue(StaticMethods.logEventAF(NO_ID));
        assertNull(lastLog(AppsFlyerLib.TAG));
        assertFalse(StaticMethods.logEventKO(NO_ID));
        assertNull(lastLog(Tracker.TAG));
        assertTrue(StaticMethods.logEventGA(NO_ID));
        // Firebase and Facebook still send the event, with the absent id as null.
        assertEquals("purchase Bundle[{value=100, content_type=purchase, item_id=null}]", lastLog(FirebaseAnalytics.TAG));
        assertTrue(StaticMethods.logEventFB(NO_ID));
        assertEquals("purchase Bundle[{id=null, value=100}]", lastLog(AppEventsLogger.TAG));
    }

    @Test
    public void appsFlyerConversionReachesListener()
    {
        // The conversion listener logs the organic attribution during startup, and the first
        // af_status line is taken.
        assertEquals("attribute: af_status = Organic", ShadowLog.getLogsForTag("====AppsFlyer====").stream()
                .map(item -> item.msg).filter(msg -> msg.contains("af_status")).findFirst().orElse(null));
    }

    @Test
    public void facebookLoginResultReachesGame()
    {
        // With no current token, bindFB returns an empty string and opens the login screen asking
        // for public_profile.
        assertEquals("", StaticMethods.bindFB());
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("public_profile", login.intent.getStringArrayListExtra("permissions").get(0));
        assertTrue(FacebookHelper.awaitingResult);
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertFalse(FacebookHelper.awaitingResult);
        // A cancelled login clears awaitingResult and passes an empty string in backticks to
        // ThirdParty.fbLoginCallback.
        assertEquals("ThirdParty.fbLoginCallback(``)", StaticMethodsTest.lastScript());

        StaticMethods.loginFB();
        login = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("error", "network"));
        // An OK result that carries an error extra lands in onError and also gives an empty
        // string.
        assertEquals("ThirdParty.fbLoginCallback(``)", StaticMethodsTest.lastScript());

        StaticMethods.loginFB();
        login = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("user_id", "1001").putExtra("access_token", "EAAB"));
        String json = "{\"userId\":\"1001\",\"token\":\"EAAB\"}";
        assertEquals("ThirdParty.fbLoginCallback(`" + json + "`)", StaticMethodsTest.lastScript());
        // After success the token is current, so bindFB returns the same JSON and starts no
        // further login.
        assertEquals(json, StaticMethods.bindFB());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void sharesGoToFacebookAndWhatsApp()
    {
        StaticMethods.shareFB("https://example.com/invite/7");
        assertEquals("https://example.com/invite/7", shadowOf(activity).getNextStartedActivity().getDataString());

        StaticMethods.shareWhatsApp("Join me");
        // While the WhatsApp package is not installed, the share does nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(info);
        StaticMethods.shareWhatsApp("Join me");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("text/plain", share.getType());
        assertEquals("Join me", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
