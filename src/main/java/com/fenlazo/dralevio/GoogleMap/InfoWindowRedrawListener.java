package com.fenlazo.dralevio.GoogleMap;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.model.Marker;

/**
 * The map draws a snapshot of an info window, so this redraws the marker's window once its picture
 * arrives from outside Glide's memory cache, if the window is still open. The redraw is posted, as
 * Glide sets the picture only after its listeners and starts no load inside them. beforeRedraw runs
 * first, so the adapter can tell that redraw from a tap.
 */
public final class InfoWindowRedrawListener implements RequestListener<Drawable> {
    public final Marker marker;
    public final Runnable beforeRedraw;

    public InfoWindowRedrawListener(Marker marker, Runnable beforeRedraw) {
        this.marker = marker;
        this.beforeRedraw = beforeRedraw;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (dataSource != DataSource.MEMORY_CACHE) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (marker.isInfoWindowShown()) {
                    beforeRedraw.run();
                    marker.showInfoWindow();
                }
            });
        }
        return false;
    }
}
