package com.fenlazo.dralevio.Utils;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;

import java.net.URI;

/**
 * The application: holds the preferences and the one request queue that every screen adds its
 * server calls to.
 */
public class MyApplication extends Application {
    /**
     * The setting that names the backend: every request's scheme, host and port are replaced by
     * it, so the many host names in the code all reach one server.
     */
    public static final String BACKEND_SETTING = "dralevio.backend";
    public static final String DEFAULT_BACKEND = "http://127.0.0.1:8089";

    public static MyApplication instance;
    public static MySharedPreferences sharedPreferences;
    public static RequestQueue mRequestQue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // What FirebaseInitProvider does before the first screen on a device (hosts that start no
        // content providers skip it).
        FirebaseApp.initializeApp(this);
        sharedPreferences = MySharedPreferences.getInstance(this);
        mRequestQue = Volley.newRequestQueue(this, new HurlStack(MyApplication::toBackend));
    }

    /**
     * Points a URL of any of the app's hosts at the backend of the setting, keeping path and query.
     */
    public static String toBackend(String url) {
        URI backend = URI.create(System.getProperty(BACKEND_SETTING, DEFAULT_BACKEND));
        URI uri = URI.create(url.replace(" ", "%20"));
        String rest = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        return backend.getScheme() + "://" + backend.getRawAuthority() + rest;
    }
}
