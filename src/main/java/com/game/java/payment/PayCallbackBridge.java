/*
 * Turns a status code, with optional extra fields, into JSON and passes it to the script function
 * ThirdParty.payCallback on the running Cocos2d-x activity. All three payment managers report
 * their results through sendCode or sendCodeWithData.
 */
package com.game.java.payment;

import com.game.java.RevokeActivity;

import com.google.gson.Gson;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PayCallbackBridge  {


    public static void sendCode(String code){
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        sendToJs(map);
    }

    public static void sendCodeWithData(String code, HashMap<String, String> data){

        // The code is written into the caller's own map and replaces any existing "code" entry.
        data.put("code", code);
        sendToJs(data);
    }

    private static void sendToJs(HashMap<String, String> data){

        // The cast requires the current Cocos2d-x context to be a RevokeActivity, otherwise it
        // throws ClassCastException.
        RevokeActivity activity = (RevokeActivity) Cocos2dxActivity.getContext();
        Gson gson = new Gson();

        activity.executeJsCode("ThirdParty.payCallback", gson.toJson(data));
    }
}
