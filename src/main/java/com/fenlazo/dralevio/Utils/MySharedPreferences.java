package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored keys (apiToken, id, mobile_verified, ...), as strings; a key never set reads as
 * null.
 */
public class MySharedPreferences {
    private static MySharedPreferences instance;
    private final SharedPreferences preferences;

    private MySharedPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("dralevio", Context.MODE_PRIVATE);
    }

    public static synchronized MySharedPreferences getInstance(Context context) {
        if (instance == null) {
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
