package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's login (a sign-in service, not here): it starts the login screen
 * for a result, and reads that result (extras "user_id" and "access_token", or "error") as the
 * SDK would.
 */
public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final int REQUEST_CODE = 64206;
    private static LoginManager instance = null;
    private FacebookCallback<LoginResult> callback = null;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        callbackManager.registerCallback(REQUEST_CODE, this::onActivityResult);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        // Unlike the SDK, which opens its own login activity or a browser tab, this sends a plain
        // implicit intent with the permissions list as an extra.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private boolean onActivityResult(int resultCode, Intent data) {
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (token == null) {
            callback.onError(new FacebookException(data == null ? "No result" : data.getStringExtra("error")));
        } else {
            AccessToken accessToken = new AccessToken(token, data.getStringExtra("user_id"));
            AccessToken.setCurrentAccessToken(accessToken);
            callback.onSuccess(new LoginResult(accessToken));
        }
        return true;
    }
}
