/*
 * Fresco controller listener for a PhotoDraweeView. When the final image arrives, it hands the
 * image's pixel width and height to the view, so zoom and scaling work from the real size. With no
 * image info, the view is left unchanged.
 */
package com.fenlazo.dralevio.Activity;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import me.relex.photodraweeview.PhotoDraweeView;

public final class ImageLoadListener extends BaseControllerListener {
    public final PhotoDraweeView view;

    public ImageLoadListener(PhotoDraweeView view) {
        this.view=view;
    }

    @Override
    public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        ImageInfo info = (ImageInfo) imageInfo;
        super.onFinalImageSet(id, info, animatable);
        if (info != null) {
            view.update(info.getWidth(), info.getHeight());
        }
    }
}
