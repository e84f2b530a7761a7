package com.fenlazo.dralevio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.fenlazo.dralevio.Utils.MyApplication;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/** The backend stand-in, signed-in users, a picture file and waiting for answers, for the tests of every part. */
public class TestBackend {

    protected TestBackend() {
    }

    /**
     * Starts the stand-in on a free port and points the app's setting at it. Stopping it cancels and stops the test's
     * request queue: an answer that failed once the server stopped would otherwise reach the next test's start-up
     * (Robolectric runs the main looper there, before the test's own start).
     */
    public static BackendServer startBackend() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("dralevio.backend", server.url());
        com.android.volley.RequestQueue queue = MyApplication.mRequestQue;
        server.beforeStop = () -> {
            queue.cancelAll(request -> true);
            queue.stop();
        };
        return server;
    }

    /** Stops the stand-in in the middle of a test, so that the app's next requests fail; the test's queue runs on. */
    public static void stopServing(BackendServer server) {
        Runnable atTheEnd = server.beforeStop;
        server.beforeStop = () -> { };
        server.stop();
        server.beforeStop = atTheEnd;
    }

    public static Store.User user(BackendServer server, String name) {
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
    public static void signIn(Store.User u) {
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

    /** A small PNG file, as a picked and cropped picture would be. */
    public static String picture() throws IOException {
        File file = File.createTempFile("cover", ".png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Forgets the folders that FileProvider read first and keeps for the whole run; each test has its own. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (Volley and uploads answer there), for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        until(condition);
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Runs the main looper until the condition holds, at most ten seconds, and says nothing if it never does. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending answers arrive, for checks that nothing happened. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * WorkManager for this test's application, as the app's start-up provider makes it on a device (the trip
     * forms and the happening places schedule their alerts with it); the one of an earlier test is dropped first.
     */
    public static void workManager() throws Exception {
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
    }
}
