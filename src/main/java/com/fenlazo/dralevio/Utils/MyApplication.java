package com.fenlazo.dralevio.Utils;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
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
        // The pictures that screens load by URL come from the same backend.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new BackendImages());
        // The zoomable picture views draw through Fresco, which the application starts.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setNetworkFetcher(new BackendFetcher()).build());
    }

    /** Fresco's network loads, pointed at the backend of the setting. */
    static final class BackendFetcher extends BaseNetworkFetcher<FetchState> {
        private final ExecutorService executor = Executors.newFixedThreadPool(2);

        @Override
        public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
            return new FetchState(consumer, context);
        }

        @Override
        public void fetch(FetchState state, Callback callback) {
            executor.execute(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(toBackend(state.getUri().toString())).openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        callback.onResponse(in, -1);
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException | IllegalArgumentException e) {
                    callback.onFailure(e);
                }
            });
        }
    }

    /** Glide's loads of http(s) URLs, pointed at the backend of the setting. */
    static final class BackendImages implements ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
            return new ModelLoader<GlideUrl, InputStream>() {
                @Override
                public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                    return new LoadData<>(url, new HttpUrlFetcher(new GlideUrl(toBackend(url.toStringUrl())), 2500));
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
