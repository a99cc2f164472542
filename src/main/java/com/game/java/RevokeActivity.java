/*
 * Main activity that ties the helpers to the Android lifecycle. onCreate initializes each helper
 * with this activity, onActivityResult routes results to whichever helper reports a pending
 * request, and onDestroy tears down the registered receivers. Permission results go to
 * LocationHelper, purchases are queried on every resume, and location permission is requested on
 * every start.
 */
package com.game.java;

import android.content.Intent;
import android.os.Bundle;

import com.game.java.analytics.AppsFlyerTracker;
import com.game.java.analytics.FirebaseTracker;
import com.game.java.analytics.KochavaTracker;
import com.game.java.payment.CashFreeManager;
import com.game.java.payment.GooglePayManager;
import com.game.java.payment.NativePaymentManager;

public class RevokeActivity extends StaticMethods {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first helper whose pending flag is set receives the result, so this order
        // decides which one wins if two flags are set at once.
        if (FacebookHelper.awaitingResult) {
            FacebookHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if (ImagePicker.isPicking) {
            ImagePicker.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if (CashFreeManager.isPaymentInProgress) {
            CashFreeManager.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if (GooglePayManager.isPaymentInProgress) {
            GooglePayManager.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if (NativePaymentManager.isPaymentInProgress) {
            NativePaymentManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize features in order
        FacebookHelper.getInstance().init(this);
        ImagePicker.getInstance().init(this);
        FreshchatHelper.getInstance().init(this);
        // Attaching here gives ApkDownloader the activity and DownloadManager it needs before any
        // download or progress call arrives.
        ApkDownloader.getInstance().attachActivity(this);
        CashFreeManager.getInstance().setActivity(this);
        KochavaTracker.getInstance().initialize(this);
        GooglePayManager.getInstance().initBilling(this);
        NativePaymentManager.getInstance().setActivity(this);
        AppsFlyerTracker.getInstance().initialize(this);
        FirebaseTracker.getInstance().initialize(this); // Initialize Firebase
        LocationHelper.getInstance().init(this);

        // Ensure screen stays on
        setKeepScreenOn(true);

        // Apply immersive mode if supported
        if (DeviceUtils.hasNavigationBar(this)) {
            DeviceUtils.setImmersiveMode(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup
        FreshchatHelper.getInstance().unregisterRestoreReceiver();
        // Unregisters the completion receiver that attachActivity registered in onCreate, so its
        // lifetime matches this activity's.
        ApkDownloader.getInstance().detachActivity(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Query for existing purchases when the activity resumes
        GooglePayManager.getInstance().queryPurchases();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Request location permissions if needed
        LocationHelper.getInstance().requestLocationPermission(this);
    }
}
