package com.fenlazo.dralevio.hangout;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlazo.dralevio.Utils.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/** The backend stand-in, signed-in users, a picture file and waiting for answers, for the part 5 tests. */
final class HangoutTestSupport {

    private HangoutTestSupport() {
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
        u.mobile = "91234" + (10000 + server.store.nextId("test-mobiles"));
        u.countryCode = "91";
        return server.store.addUser(u);
    }

    static void signIn(Store.User u) {
        MyApplication.sharedPreferences.setKey("apiToken", u.apiToken);
        MyApplication.sharedPreferences.setKey("id", "" + u.id);
        MyApplication.sharedPreferences.setKey("name", u.name);
    }

    /** A small PNG file, as a picked and cropped cover image would be. */
    static String picture() throws IOException {
        File file = File.createTempFile("cover", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Runs the main looper until the condition holds (Volley and uploads answer there), for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Lets pending answers arrive, for checks that nothing happened. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
