/*
 * Glide target for a story image: BitmapImageViewTarget puts the decoded bitmap on the wrapped
 * view, it is set again on imageView, and a StoriesResumer is posted.
 */
package com.fenlazo.dralevio.Fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class StoryImageTarget extends BitmapImageViewTarget {
    public final ImageView imageView;

    public StoryImageTarget(@NonNull ImageView view,ImageView imageView) {
        super(view);
        this.imageView=imageView;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);

    }

    @Override public void onResourceReady(@NonNull Bitmap resource,
                                          @Nullable Transition<? super Bitmap> transition) {
        super.onResourceReady(resource, transition);
        imageView.setImageBitmap(resource);
        // Glide calls this on the main thread, so the no-argument Handler posts to the main looper
        // and StoriesResumer runs after this callback returns.
        Handler handler = new Handler();
        handler.post(new StoriesResumer());
    }

}
