package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * The app's stored keys (apiToken, id, mobile_verified, ...), as strings; a key never set reads as
 * null. Screens that hold it as plain SharedPreferences read the same store.
 */
public class MySharedPreferences implements SharedPreferences {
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

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setKey(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    @Override
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValues) {
        return preferences.getStringSet(key, defaultValues);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public Editor edit() {
        return preferences.edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
