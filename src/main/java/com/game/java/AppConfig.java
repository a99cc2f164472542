/*
 * Holds build-wide settings as mutable statics: which Environment the build targets, TEST unless
 * changed, and the analytics SDK key.
 */
package com.game.java;

/**
 * Build settings. The key is a placeholder, to be replaced by the app's own.
 */
public class AppConfig {

    public enum Environment {
        TEST,
        PRODUCTION
    }

    public static Environment environment = Environment.TEST;

    // AppsFlyer's SDK key.
    public static String appSecret = "YOUR_APPSFLYER_DEV_KEY";
}
