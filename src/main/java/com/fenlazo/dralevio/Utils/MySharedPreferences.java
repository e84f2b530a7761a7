package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored keys (apiToken, id, mobile_verified, ...), as strings; a key never set reads as
 * null.
 */
public class MySharedPreferences {
    private static MySharedPreferences instance;
    private final Context application;
    private final SharedPreferences preferences;

    private MySharedPreferences(Context context) {
        application = context.getApplicationContext();
        preferences = application.getSharedPreferences("dralevio", Context.MODE_PRIVATE);
    }

    /** One instance for the application that is running. */
    public static synchronized MySharedPreferences getInstance(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new MySharedPreferences(context);
        }
        return instance;
    }

    public String getKey(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setKey(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
