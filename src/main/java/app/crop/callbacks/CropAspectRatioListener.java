/*
 * Relays aspect-ratio changes reported to this crop bounds callback into the held UCropView,
 * calling setTargetAspectRatio on its field b with the new ratio unchanged.
 */
package app.crop.callbacks;

import com.yalantis.ucrop.callback.CropBoundsChangeListener;
import com.yalantis.ucrop.view.UCropView;

public final class CropAspectRatioListener implements CropBoundsChangeListener {
    public final UCropView cropView;

    @Override
    public final void onCropAspectRatioChanged(float f) {
        this.cropView.b.setTargetAspectRatio(f);
    }

    public CropAspectRatioListener(UCropView uCropView) {
        this.cropView = uCropView;
    }
}
