/*
 * Static entry points that forward to DeviceUtils, FacebookHelper, FreshchatHelper, ImagePicker,
 * the payment managers, the analytics trackers or ApkDownloader. The methods that need an activity
 * read it from Cocos2dxActivity.getContext and cast it, so they assume the current context is an
 * activity. As the base class of RevokeActivity it also adds executeJsCode, which queues a runner
 * on the GL thread.
 */
package com.game.java;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.game.java.analytics.AppsFlyerTracker;
import com.game.java.analytics.FirebaseTracker;
import com.game.java.analytics.KochavaTracker;
import com.game.java.payment.CashFreeManager;
import com.game.java.payment.GooglePayManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class StaticMethods extends Cocos2dxActivity {

    public static void JavaCopy(String text) {
        // Clipboard work is handed to the UI thread through ClipboardCopier, so this returns
        // before the copy is done; copy below instead returns a result from DeviceUtils.
        Activity activity = (Activity) Cocos2dxActivity.getContext();
        activity.runOnUiThread(new ClipboardCopier(activity, text));
    }

    public static boolean copy(String data) {
        return DeviceUtils.copyText(data);
    }

    /**
     * This int overload passes the value to DeviceUtils; the boolean overload further down sets
     * landscape or portrait directly.
     */
    public static boolean setOrientation(int orientation) {
        return DeviceUtils.setOrientation(orientation);
    }

    public static boolean isInstallFaceBook() {
        return DeviceUtils.isFacebookInstalled();
    }

    public static boolean isInstallWhatsApp() {
        return DeviceUtils.isWhatsAppInstalled();
    }

    public static String bindFB() {
        return FacebookHelper.login();
    }

    public static void sendSMS(String address, String body) {
        DeviceUtils.sendSms(address, body);
    }

    public static void loginFB() {
        FacebookHelper.logInWithPublicProfile();
    }

    public static boolean isNewFramework() {
        return true;
    }

    public static void shareFB(String link) {
        FacebookHelper.share(link);
    }

    public static void shareWhatsApp(String message) {
        FacebookHelper.shareToWhatsApp(message);
    }

    public static String getChannelAndVersion() {
        return DeviceUtils.getVersionString();
    }

    public void executeJsCode(String name, String param) {
        // Unlike the static methods, this needs an instance and runs the named code on the GL
        // thread rather than the caller's thread.
        this.runOnGLThread(new JsCodeRunner(this, name, param));
    }

    public static String getLocation() {
        return DeviceUtils.getLocation();
    }

    public static String getCopyString() {
        return DeviceUtils.pasteFromClipboard();
    }

    public static void sendEmail(String jsonStr) {
        DeviceUtils.sendEmail(jsonStr);
    }

    public static String getDeviceUUID() {
        return DeviceUtils.getDeviceId();
    }

    public static void setOrientation(boolean isLandscape) {
        Activity activity = (Activity) Cocos2dxActivity.getContext();
        activity.setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void payUPI(String orderData) {
        CashFreeManager.startUpi(orderData);
    }

    public static void payCheckout(String orderData) {
        CashFreeManager.startCheckOut(orderData);
    }

    /**
     * Returns the boolean from GooglePayManager.purchaseSku, unlike the two CashFreeManager calls
     * above, which return nothing.
     */
    public static boolean payGG(String orderData) {
        return GooglePayManager.purchaseSku(orderData);
    }

    public static void vibrate(int time) {
        DeviceUtils.vibrate(time);
    }

    public static void openBrowser(String url) {
        DeviceUtils.openUrl(url);
    }

    public static boolean logEventFB(String jsonStr) {
        return FacebookHelper.logEvent(jsonStr);
    }

    public static boolean logEventAF(String jsonStr) {
        return AppsFlyerTracker.recordEvent(jsonStr);
    }

    public static boolean logEventGA(String jsonStr) {
        return FirebaseTracker.logEvent(jsonStr);
    }

    public static boolean logEventKO(String jsonStr) {
        return KochavaTracker.logEvent(jsonStr);
    }

    public static void resetUserData() {
        FreshchatHelper.resetUser();
    }

    public static void showConversations(String emailAddress) {
        FreshchatHelper.identifyAndShow(emailAddress);
    }

    public static void openAlbum(boolean croppable) {
        ImagePicker.getInstance().openGallery(croppable);
    }

    public static void openCamera(boolean croppable) {
        ImagePicker.getInstance().openCamera(croppable);
    }

    public static String getDuplicateContent() {
        Activity activity = (Activity) Cocos2dxActivity.getContext();
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // Returns the first clip item's text, or an empty string when there is no clipboard
        // service, no clip, no items, or an item without text.
        if (clipboardManager != null && clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
            CharSequence text = clipboardManager.getPrimaryClip().getItemAt(0).getText();
            return text != null ? text.toString() : "";
        }

        return "";
    }

    public static void downloadApk(String jsonStr) {
        ApkDownloader.downloadApk(jsonStr);
    }

    /**
     * Forwards ApkDownloader's fraction: 0 to 1 while downloading, 0 while the total size is
     * unknown, and -1 when no record is found.
     */
    public static float downloadProgress() {
        return ApkDownloader.getDownloadProgress();
    }

    /**
     * Does the same as showConversations, calling FreshchatHelper.identifyAndShow with the
     * address.
     */
    public static void openChat(String emailAddress) {
        FreshchatHelper.identifyAndShow(emailAddress);
    }
}
