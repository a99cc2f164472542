/*
 * Handles the result of a native payment activity started with REQUEST_CODE and reports one status
 * code to the game. onActivityResult clears the in-progress flag and treats any returned Intent
 * for that request as success, sending "3" and showing the returned message in a toast; every
 * other case sends "1". setActivity must be called before a result arrives, because the toast uses
 * the stored activity as its context.
 */
package com.game.java.payment;

import android.content.Intent;
import android.widget.Toast;

import com.game.java.RevokeActivity;

public class NativePaymentManager {

    private static NativePaymentManager instance = null;

    public static int REQUEST_CODE = 99;

    public static boolean isPaymentInProgress = false;

    public static NativePaymentManager getInstance(){

        if(instance == null)
            instance = new NativePaymentManager();

        return instance;
    }

    private RevokeActivity activity = null;

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        isPaymentInProgress = false;
        String status = "1";

        // Example: a result for request code 98, or a null Intent for 99, sends "1".
        if(requestCode == REQUEST_CODE){

            if (data != null) {
                status = "3";

                // The two extras are joined directly, so a missing one appears as the text "null"
                // in the toast.
                String message = data.getStringExtra("nativeSdkForMerchantMessage")
                        + data.getStringExtra("response");

                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                toast.show();
            }

        }

        PayCallbackBridge.sendCode(status);
    }

    public void setActivity(RevokeActivity activity) {
        this.activity = activity;
    }
}
