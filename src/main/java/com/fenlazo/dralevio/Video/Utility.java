package com.fenlazo.dralevio.Video;

import android.content.Context;
import android.net.Uri;

import com.fenlazo.dralevio.Utils.MyApplication;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.google.android.exoplayer2.util.Util;

/**
 * The players' shared building blocks: where media is read from, which renderers play it and how
 * much is buffered.
 */
public final class Utility {

    private Utility() {
    }

    /**
     * Reads local files and content URIs as they are, and web media from the app's backend (the
     * same server the requests go to).
     */
    public static DataSource.Factory getDataSourceFactory(Context context) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(context, context.getApplicationInfo().packageName))
                .setAllowCrossProtocolRedirects(true);
        DataSource.Factory web = new ResolvingDataSource.Factory(http, dataSpec -> {
            String scheme = dataSpec.uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                return dataSpec.withUri(Uri.parse(MyApplication.toBackend(dataSpec.uri.toString())));
            }
            return dataSpec;
        });
        return new DefaultDataSourceFactory(context, web);
    }

    /** The default renderers, with extension renderers preferred when asked for. */
    public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensionRenderer) {
        int mode = preferExtensionRenderer
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON;
        return new DefaultRenderersFactory(context.getApplicationContext()).setExtensionRendererMode(mode);
    }

    public static LoadControl getLoadControl() {
        return new DefaultLoadControl.Builder().build();
    }
}
