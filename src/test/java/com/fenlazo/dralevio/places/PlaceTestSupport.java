package com.fenlazo.dralevio.places;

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

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/** A backend stand-in with one signed-in user, and Glide kept off the network. */
final class PlaceTestSupport {
    final BackendServer server = BackendServer.start(0);
    final Store.User user;

    PlaceTestSupport() {
        System.setProperty("dralevio.backend", server.url());
        Context context = RuntimeEnvironment.getApplication();
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new NoNetwork());
        Store.User u = new Store.User();
        u.name = "Asha Rao";
        user = server.store.addUser(u);
        MyApplication.sharedPreferences.setKey("apiToken", user.apiToken);
        MyApplication.sharedPreferences.setKey("id", "" + user.id);
    }

    void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (Volley answers there), at most 10 s. */
    static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Image URLs of other hosts (static maps, the app's picture hosts) fail at once instead of going out. */
    static final class NoNetwork implements ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
            return new ModelLoader<GlideUrl, InputStream>() {
                @Override
                public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                    return new LoadData<>(new ObjectKey(url), new DataFetcher<InputStream>() {
                        @Override
                        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                            callback.onLoadFailed(new IOException("no network in tests: " + url));
                        }

                        @Override
                        public void cleanup() {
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
}
