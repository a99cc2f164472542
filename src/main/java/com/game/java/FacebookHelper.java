/*
 * Connects the game's JavaScript to the Facebook SDK for login, link sharing and app events, and
 * adds a WhatsApp text share. One lazily made instance holds the RevokeActivity and a
 * CallbackManager, and the static entry points reach it through getInstance, so init must run
 * first. A started login raises awaitingResult. The activity result then enters onActivityResult
 * and passes to the CallbackManager, and the registered callback sends JSON or an empty string to
 * JS.
 */
package com.game.java;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;

/**
 * Facebook login, share and app events. The login result reaches JS through
 * ThirdParty.fbLoginCallback: the user id and token as JSON, or "" when cancelled or failed.
 */
public class FacebookHelper
{
    private static String TAG = "====Facebook====";

    // Set while the login screen is open, so RevokeActivity hands its result here.
    public static boolean awaitingResult = false;

    private static FacebookHelper instance;
    private RevokeActivity activity = null;
    private CallbackManager callbackManager = null;

    public static FacebookHelper getInstance()
    {
        if (instance == null)
        {
            instance = new FacebookHelper();
        }

        return instance;
    }

    /**
     * Stores the activity that every other method uses and registers the one login callback; until
     * this runs, activity and callbackManager are null and the other methods fail.
     */
    public void init(RevokeActivity activity)
    {
        this.activity = activity;
        this.callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult result)
            {
                sendLoginResult(toJson(result.getAccessToken()));
            }

            @Override
            public void onCancel()
            {
                sendLoginResult("");
            }

            @Override
            public void onError(FacebookException error)
            {
                Log.w(TAG, "login failed: " + error.getMessage());
                sendLoginResult("");
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cleared before forwarding, so the flag is already false when the callback sends its
        // result to JS.
        awaitingResult = false;
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Success, cancel and error all end here, so each finished login reaches
     * ThirdParty.fbLoginCallback exactly once.
     */
    private void sendLoginResult(String json)
    {
        activity.executeJsCode("ThirdParty.fbLoginCallback", json);
    }

    private static String toJson(AccessToken accessToken)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", accessToken.getUserId());
        map.put("token", accessToken.getToken());

        return new Gson().toJson(map);
    }

    /**
     * Returns the current login's JSON, or "" after starting a login whose result comes later
     * through ThirdParty.fbLoginCallback.
     */
    public static String login()
    {
        // A live token means the user is already logged in, so no login screen opens and the JSON
        // is returned at once.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null)
        {
            return toJson(accessToken);
        }

        logInWithPublicProfile();
        return "";
    }

    public static void logInWithPublicProfile()
    {
        // Raised before the login screen starts, so it already holds while that screen is open;
        // onActivityResult lowers it again.
        awaitingResult = true;
        LoginManager.getInstance().logInWithReadPermissions(getInstance().activity, Collections.singletonList("public_profile"));
    }

    public static void share(String link)
    {
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(link)).build();
        new ShareDialog(getInstance().activity).show(content);
    }

    /**
     * Does nothing when WhatsApp is not installed.
     */
    public static void shareToWhatsApp(String message)
    {
        if (!DeviceUtils.isWhatsAppInstalled())
        {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Setting the package limits the send to that one app.
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        getInstance().activity.startActivity(intent);
    }

    /**
     * The event name is the "type" value; "value" and "id" are sent as parameters. A missing key
     * is sent as null. Always returns true.
     */
    public static boolean logEvent(String jsonStr)
    {
        // Gson parses the whole object into a map, and get returns null for an absent key, for
        // example id in an object that has only value and type.
        HashMap<String, String> obj = new Gson().fromJson(jsonStr, HashMap.class);

        Bundle params = new Bundle();
        params.putString("value", obj.get("value"));
        params.putString("id", obj.get("id"));
        AppEventsLogger.newLogger(getInstance().activity).logEvent(obj.get("type"), params);

        return true;
    }
}
