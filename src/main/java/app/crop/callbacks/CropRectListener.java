/*
 * Relays each updated crop rectangle from this overlay change callback into the held UCropView,
 * passing the same RectF to setCropRect on its field a.
 */
package app.crop.callbacks;

import android.graphics.RectF;

import com.yalantis.ucrop.callback.OverlayViewChangeListener;
import com.yalantis.ucrop.view.UCropView;

public final class CropRectListener implements OverlayViewChangeListener {
    public final UCropView cropView;

    @Override
    public final void onCropRectUpdated(RectF rectF) {
        this.cropView.a.setCropRect(rectF);
    }

    public CropRectListener(UCropView uCropView) {
        this.cropView = uCropView;
    }
}
