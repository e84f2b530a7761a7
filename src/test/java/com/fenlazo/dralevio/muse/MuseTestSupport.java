package com.fenlazo.dralevio.muse;

import com.fenlazo.dralevio.TestBackend;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendServer;
import backend.Store;

/** A backend stand-in with one signed-in user, trips and picture files. */
final class MuseTestSupport extends TestBackend {
    final BackendServer server = startBackend();
    final Store.User user = addUser("Asha Rao");

    MuseTestSupport() {
        signIn(user);
    }

    Store.User addUser(String name) {
        return user(server, name);
    }

    /** A trip of the user in the trips table, running now. */
    int addTrip(Store.User owner, String title) {
        long now = System.currentTimeMillis() / 1000;
        int id = server.store.nextId("trips");
        server.store.table("trips").add(BackendServer.obj("id", id, "user_id", owner.id, "title", title,
                "start_time", "" + (now - 3600), "end_time", "" + (now + 86400)));
        return id;
    }

    static File tempFile(String name, byte[] bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** A 1x1 PNG. */
    static byte[] png() {
        return android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);
    }

    void stop() {
        server.stop();
    }

    static JSONObject json(String body) throws Exception {
        return new JSONObject(body);
    }
}
