/*
 * Adapts a constraint-layout Easing curve to Android's Interpolator, returning the curve's double
 * value at each input fraction, narrowed to float.
 */
package app.animation;

import android.view.animation.Interpolator;

import androidx.constraintlayout.core.motion.utils.Easing;

public final class EasingInterpolator implements Interpolator {

    public final Easing mEase;

    public EasingInterpolator(Easing e) {
        mEase = e;
    }

    @Override
    public final float getInterpolation(float v) {
        return (float) mEase.get(v);
    }

}
