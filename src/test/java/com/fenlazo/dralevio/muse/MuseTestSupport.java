package com.fenlazo.dralevio.muse;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/**
 * A backend stand-in with one signed-in user; Glide fetches the app's picture urls from the
 * stand-in too, as the request queue does.
 */
final class MuseTestSupport {
    final BackendServer server = BackendServer.start(0);
    final Store.User user;

    MuseTestSupport() {
        System.setProperty("dralevio.backend", server.url());
        Context context = RuntimeEnvironment.getApplication();
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new FromBackend());
        user = addUser("Asha Rao");
        MyApplication.sharedPreferences.setKey("apiToken", user.apiToken);
        MyApplication.sharedPreferences.setKey("id", "" + user.id);
        MyApplication.sharedPreferences.setKey("name", user.name);
    }

    Store.User addUser(String name) {
        Store.User u = new Store.User();
        u.name = name;
        return server.store.addUser(u);
    }

    /** Signs the app in as another user. */
    void signIn(Store.User u) {
        MyApplication.sharedPreferences.setKey("apiToken", u.apiToken);
        MyApplication.sharedPreferences.setKey("id", "" + u.id);
        MyApplication.sharedPreferences.setKey("name", u.name);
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

    /** Runs the main looper until the condition holds (Volley and uploads answer there), at most 10 s. */
    static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads each picture url from the backend stand-in, keeping its path. */
    static final class FromBackend implements ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
            return new ModelLoader<GlideUrl, InputStream>() {
                @Override
                public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                    return new LoadData<>(new ObjectKey(url), new DataFetcher<InputStream>() {
                        HttpURLConnection connection;

                        @Override
                        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                            try {
                                connection = (HttpURLConnection) new URL(MyApplication.toBackend(url.toStringUrl())).openConnection();
                                if (connection.getResponseCode() != 200) throw new IOException("HTTP " + connection.getResponseCode());
                                callback.onDataReady(connection.getInputStream());
                            } catch (IOException e) {
                                callback.onLoadFailed(e);
                            }
                        }

                        @Override
                        public void cleanup() {
                            if (connection != null) connection.disconnect();
                        }

                        @Override
                        public void cancel() {
                        }

                        @Override
                        public Class<InputStream> getDataClass() {
                            return InputStream.class;
                        }

                        @Override
                        public DataSource getDataSource() {
                            return DataSource.REMOTE;
                        }
                    });
                }

                @Override
                public boolean handles(GlideUrl url) {
                    return true;
                }
            };
        }

        @Override
        public void teardown() {
        }
    }

    static JSONObject json(String body) throws Exception {
        return new JSONObject(body);
    }
}
