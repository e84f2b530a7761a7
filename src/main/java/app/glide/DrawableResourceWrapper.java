/*
 * Wraps a Drawable as a Glide resource that reports the drawable's concrete class, estimates its
 * memory at four bytes per intrinsic pixel and releases nothing on recycle.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

public final class DrawableResourceWrapper extends DrawableResource<Drawable> {

    public DrawableResourceWrapper(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        // The cast reports the runtime subclass rather than Drawable itself.
        return (Class<Drawable>) drawable.getClass();
    }

    /**
     * A 100×50 drawable reports 20000. A zero dimension, or a -1 paired with a positive one, gives
     * a value at or below zero, which is raised to 1.
     */
    @Override
    public int getSize() {
        // 4 bytes per pixel
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // just no-op
    }
}
