/*
 * Drives the payment entry points of StaticMethods against a started RevokeActivity and reads each
 * outcome from the JSON the bridge logs for the game. Card and UPI payments are answered through
 * the intent Robolectric records as started for result. Google Play purchases are answered through
 * the billing classes, and native results through onActivityResult. setUp resets static flags that
 * outlive a test, and it counts the bridge lines left by startup so that paid() can demand exactly
 * one new line per outcome.
 */
package com.game.java.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.e_2;
import com.game.java.AppConfig;
import com.game.java.FacebookHelper;
import com.game.java.ImagePicker;
import com.game.java.RevokeActivity;
import com.game.java.StaticMethods;
import com.google.gson.Gson;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Left open, so each test appends its own fields and the closing brace; keys are unquoted and
     * values are in single quotes.
     */
    private static final String ORDER = "{appId:'a1',orderId:'o1',orderAmount:'9',token:'t1',nickname:'Al'";

    private RevokeActivity activity;
    private int calls;

    @Before
    public void setUp() {
        // These flags are static, so a value left by an earlier test would carry into this one.
        FacebookHelper.awaitingResult = ImagePicker.isPicking = false;
        CashFreeManager.isPaymentInProgress = NativePaymentManager.isPaymentInProgress = false;
        AppConfig.environment = AppConfig.Environment.TEST;
        activity = Robolectric.buildActivity(RevokeActivity.class).setup().get();
        calls = ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).size();
    }

    /**
     * Each call expects exactly one new bridge line since the last call. It strips a fixed
     * 24-character prefix and the last two characters, leaving the JSON argument to parse.
     */
    private Map<?, ?> paid() {
        var logs = ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG);
        assertEquals(++calls, logs.size());
        String js = logs.get(calls - 1).msg;
        return new Gson().fromJson(js.substring(24, js.length() - 2), Map.class);
    }

    private String gateway() {
        // Peeks without removing, so that answer() can still take the same intent. The string
        // holds the action followed by each listed extra, with null for any extra that is absent.
        Intent intent = shadowOf(activity).peekNextStartedActivityForResult().intent;
        String s = intent.getAction();
        for (String key : "appId orderId orderAmount customerName orderNote customerPhone customerEmail"
                .concat(" orderCurrency notifyUrl token stage orientation upiClientPackage").split(" "))
            s += " " + intent.getExtras().get(key);
        return s;
    }

    /**
     * Returns result code -1 for the gateway intent, with txStatus as the only extra, or with no
     * data at all when txStatus is null.
     */
    private void answer(String txStatus) {
        var shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, -1,
                txStatus == null ? null : new Intent().putExtra("txStatus", txStatus));
    }

    @Test
    public void payCheckoutStartsGatewayAndReportsSuccess() {
        // Starting in landscape shows that the payment switches to portrait (1) while the gateway
        // runs and restores 0 after the result.
        activity.setRequestedOrientation(0); // landscape
        StaticMethods.payCheckout(ORDER + ",orderNote:'n',phone:'8',email:'e',orderCurrency:'USD',notifyUrl:'u'}");
        // The fields map as follows: nickname to customerName, phone to customerPhone and email to
        // customerEmail. The orientation extra is 1 because the activity was already switched to
        // portrait.
        assertEquals("CHECKOUT a1 o1 9 Al n 8 e USD u t1 TEST 1 null", gateway());
        assertEquals(1, activity.getRequestedOrientation());
        answer("SUCCESS");
        assertEquals(Map.of("code", "3"), paid());
        assertEquals(0, activity.getRequestedOrientation());
    }

    @Test
    public void payUpiFillsDefaultsAndFailsOrCancels() {
        AppConfig.environment = AppConfig.Environment.PRODUCTION;
        StaticMethods.payUPI(ORDER + ",upiClientPackage:'in.upi'}");
        assertEquals("UPI a1 o1 9 Al Order 3698521477 buyer@mail.example INR null t1 PROD 0 in.upi", gateway());
        answer("FAILED");
        // The codes sent to the game are 1 for FAILED, 0 for CANCELLED, 2 for a result with no
        // data and 3 for SUCCESS.
        assertEquals(Map.of("code", "1"), paid());
        StaticMethods.payUPI(ORDER + "}");
        answer("CANCELLED");
        assertEquals(Map.of("code", "0"), paid());
        StaticMethods.payCheckout(ORDER + "}");
        answer(null);
        assertEquals(Map.of("code", "2"), paid());
    }

    @Test
    public void payGgCancelledThenPurchased() {
        // Without payNext, the flow ends with billing code 1, which reaches the game as code 0.
        StaticMethods.payGG("{skuId:'g1'}");
        assertEquals(Map.of("code", "0"), paid());
        GooglePayManager.getInstance().a(); // disconnected: payGG connects first
        // The next flow ends paid with token tk, and paid() then expects that token with the
        // package name and SKU g2.
        a_2.payNext("tk");
        StaticMethods.payGG("{skuId:'g2'}");
        assertEquals(Map.of("code", "3", "token", "tk", "packageName", activity.getPackageName(), "productId", "g2"),
                paid());
    }

    @Test
    public void billingErrorsReportFailure() {
        GooglePayManager manager = GooglePayManager.getInstance();
        manager.a(new e_2(3)); // billing unavailable
        // Both the connection error and the flow error reach the game as code 1.
        assertEquals(Map.of("code", "1"), paid());
        manager.b(new e_2(6), null); // flow error
        assertEquals(Map.of("code", "1"), paid());
    }

    @Test
    public void nativePaymentResult() {
        // Three rounds: request 99 with a message and a response, request 99 with no data, and
        // request 98. Only the first is reported paid (3); the others report 1.
        int[] requests = {99, 99, 98};
        Intent[] data = {new Intent().putExtra("nativeSdkForMerchantMessage", "Paid ").putExtra("response", "OK"),
                null, new Intent()};
        for (int i = 0; i < 3; i++) {
            // Marked as in progress before each result, as a running payment would be.
            NativePaymentManager.isPaymentInProgress = true;
            shadowOf(activity).callOnActivityResult(requests[i], -1, data[i]);
            assertEquals(Map.of("code", i == 0 ? "3" : "1"), paid());
        }
        // The toast joins nativeSdkForMerchantMessage and response: "Paid " plus "OK".
        assertEquals("Paid OK", ShadowToast.getTextOfLatestToast());
    }
}
