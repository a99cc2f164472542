/*
 * Receives AppsFlyer attribution and conversion callbacks and only writes them to the log under
 * AppsFlyerTracker.TAG. For success callbacks, each key and value is logged on its own line; for
 * failure callbacks, the error message is logged. No state is changed.
 */
package com.game.java.analytics;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

class AppsFlyerListener  implements AppsFlyerConversionListener
{
    final AppsFlyerTracker owner;

    AppsFlyerListener(AppsFlyerTracker owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> conversionData)
    {
        for (String attrName : conversionData.keySet())
        {
            Log.d(AppsFlyerTracker.TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
        }
    }

    @Override
    public void onAttributionFailure(String errorMessage)
    {
        Log.d(AppsFlyerTracker.TAG, "error onAttributionFailure : " + errorMessage);
    }

    @Override
    public void onConversionDataFail(String error)
    {
        Log.d(AppsFlyerTracker.TAG, "error getting conversion data: " + error);

    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData)
    {
        for (String attrName : conversionData.keySet())
        {
            Log.d(AppsFlyerTracker.TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
        }
    }
}
