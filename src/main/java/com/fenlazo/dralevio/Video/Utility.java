package com.fenlazo.dralevio.Video;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * The pieces the screens' video players are built from: data source, renderers and buffering.
 */
public class Utility {

    /** Reads local files and http(s) urls, with the app's user agent. */
    public static DataSource.Factory getDataSourceFactory(Context context) {
        return new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getApplicationInfo().packageName));
    }

    /** Default renderers, with extension renderers only when asked for. */
    public static RenderersFactory buildRenderersFactory(Context context, boolean useExtensionRenderers) {
        return new DefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(useExtensionRenderers
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
    }

    public static LoadControl getLoadControl() {
        return new DefaultLoadControl();
    }
}
