package com.fenlazo.dralevio.people;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/** The backend stand-in, signed-in users and waiting for Volley answers, for the people and settings tests. */
final class PeopleTestSupport {

    private PeopleTestSupport() {
    }

    static BackendServer startBackend() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("dralevio.backend", server.url());
        return server;
    }

    static Store.User user(BackendServer server, String name) {
        Store.User u = new Store.User();
        u.name = name;
        u.email = name.toLowerCase().replace(' ', '.') + "@mail.example";
        u.mobile = "98765" + (10000 + server.store.nextId("test-mobiles"));
        u.countryCode = "91";
        u.gender = "f";
        u.dob = "5/3/1990";
        return server.store.addUser(u);
    }

    /** Stores the user's fields as the login screen does, so the app counts them as signed in. */
    static void signIn(Store.User u) {
        MyApplication.sharedPreferences.setKey("apiToken", u.apiToken);
        MyApplication.sharedPreferences.setKey("id", "" + u.id);
        MyApplication.sharedPreferences.setKey("name", u.name);
        MyApplication.sharedPreferences.setKey("email", u.email);
        MyApplication.sharedPreferences.setKey("mobile", u.mobile);
        MyApplication.sharedPreferences.setKey("dob", u.dob);
        MyApplication.sharedPreferences.setKey("gender", u.gender);
        MyApplication.sharedPreferences.setKey("nationality", "Indian");
        MyApplication.sharedPreferences.setKey("privacy_setting_status", u.privacySetting);
    }

    /** Runs the main looper until the condition holds (Volley answers there), for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
