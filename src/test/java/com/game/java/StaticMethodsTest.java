/*
 * Calls the static bridge methods against a started RevokeActivity and reads their effects back
 * from Robolectric shadows: the clipboard, started intents, the package manager, the vibrator, the
 * requested orientation and the scripts logged under the JavaScript bridge's tag. Each test gets a
 * fresh activity from start(), which clears FileProvider's cache and grants location first. setUp
 * then clears the log, so that lastLog and lastScript see only what the test itself caused.
 */
package com.game.java;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;

import androidx.core.content.FileProvider;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * The bridge's device jobs, called as the game calls them, with RevokeActivity created.
 */
@RunWith(RobolectricTestRunner.class)
public class StaticMethodsTest
{
    private RevokeActivity activity;
    private ClipboardManager clipboard;

    @Before
    public void setUp() throws Exception
    {
        activity = start();
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Cleared after startup so that startup lines can never be mistaken for a script sent by
        // the test.
        ShadowLog.clear();
    }

    /** Starts RevokeActivity with location granted, so that onStart starts no permission request. */
    static RevokeActivity start() throws Exception
    {
        // FileProvider caches its roots, and each test has another external folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, hence the reflection and get(null); it is cleared
        // before the activity is built.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(RevokeActivity.class).setup().get();
    }

    static String lastLog(String tag)
    {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Null when nothing was logged under the tag, otherwise the message of the most recent
        // line.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /** The last script the game received. */
    static String lastScript()
    {
        // Idles the main looper first, so that anything posted to the main thread has run before
        // the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        return lastLog(Cocos2dxJavascriptJavaBridge.TAG);
    }

    @Test
    public void copyPutsTextOnClipboard()
    {
        assertTrue(StaticMethods.copy("code 42"));
        // Idling before the clipboard is read keeps the check valid even if the copy is queued on
        // the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("code 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // JavaCopy is checked the same way, and its text replaces the previous clip.
        StaticMethods.JavaCopy("other");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("other", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void clipboardReachesGameWithoutWhitespace()
    {
        // With an empty clipboard, getCopyString returns null and sends the game an empty template
        // literal, while getDuplicateContent returns an empty string.
        assertNull(StaticMethods.getCopyString());
        assertEquals("ThirdParty.pasteCopy(``)", lastScript());
        assertEquals("", StaticMethods.getDuplicateContent());

        // Worked case: " ab\tc\nd " reaches the game as abcd, with the spaces, tab and newline
        // removed, yet getDuplicateContent returns it unchanged.
        clipboard.setPrimaryClip(ClipData.newPlainText("l", " ab\tc\nd "));
        assertNull(StaticMethods.getCopyString());
        assertEquals("ThirdParty.pasteCopy(`abcd`)", lastScript());
        assertEquals(" ab\tc\nd ", StaticMethods.getDuplicateContent());

        // A clip that holds only a URI and no text also gives an empty string.
        clipboard.setPrimaryClip(ClipData.newRawUri("l", Uri.parse("content://media/1")));
        assertEquals("", StaticMethods.getDuplicateContent());
    }

    @Test
    public void executeJsCodeEscapesTemplateLiteral()
    {
        // Backtick, ${ and backslash each get a backslash in front, so the argument stays one
        // literal inside the backquotes: a`b${c}\ becomes `a\`b\${c}\\`.
        activity.executeJsCode("ThirdParty.f", "a`b${c}\\");
        assertEquals("ThirdParty.f(`a\\`b\\${c}\\\\`)", lastScript());
    }

    @Test
    public void versionAndOrientation()
    {
        // The expected result is two values joined by a colon, here 20 and 35.
        assertEquals("20:35", StaticMethods.getChannelAndVersion());

        // The int overload passes its value straight to setRequestedOrientation, so 6 comes back
        // as given. The boolean overload maps true to 0 and false to 1, which are landscape and
        // portrait in ActivityInfo.
        assertTrue(StaticMethods.setOrientation(6));
        assertEquals(6, activity.getRequestedOrientation());
        StaticMethods.setOrientation(true);
        assertEquals(0, activity.getRequestedOrientation());
        StaticMethods.setOrientation(false);
        assertEquals(1, activity.getRequestedOrientation());
    }

    @Test
    public void installedAppsAreDetected()
    {
        // Robolectric's package manager starts with neither package installed, so both checks are
        // false.
        assertFalse(StaticMethods.isInstallWhatsApp());
        assertFalse(StaticMethods.isInstallFaceBook());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        // Installing com.whatsapp turns on only the WhatsApp check, which shows that each method
        // looks for its own package.
        shadowOf(activity.getPackageManager()).installPackage(info);
        assertTrue(StaticMethods.isInstallWhatsApp());
        assertFalse(StaticMethods.isInstallFaceBook());
    }

    @Test
    public void smsAndEmailIntents()
    {
        // The SMS goes out as ACTION_SENDTO on an smsto: URI, with the text in the sms_body extra.
        StaticMethods.sendSMS("5551234", "hello");
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:5551234", sms.getDataString());
        assertEquals("hello", sms.getStringExtra("sms_body"));

        // The JSON's email field fills both the To and the CC lists, and the email intent is
        // wrapped in a chooser with a title.
        StaticMethods.sendEmail("{\"email\":\"a@b.example\",\"subject\":\"Hi\",\"text\":\"Body\"}");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Select an email app", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[] {"a@b.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[] {"a@b.example"}, email.getStringArrayExtra(Intent.EXTRA_CC));
        assertEquals("Hi", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void browserOpensOnlyWhenAnAppHandlesTheUrl()
    {
        // Nothing can resolve the URL yet, so nothing is started.
        StaticMethods.openBrowser("https://example.com/news");
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://example.com/news"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registering a resolver for the same ACTION_VIEW intent makes the URL resolvable, and
        // openBrowser then starts a chooser that wraps it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);

        StaticMethods.openBrowser("https://example.com/news");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/news", target.getDataString());
    }

    @Test
    public void vibrateRunsForTheGivenTime()
    {
        // The 120 ms must reach the vibrator unchanged.
        StaticMethods.vibrate(120);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(120, shadowOf(vibrator).getMilliseconds());
    }
}
