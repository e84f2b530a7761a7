/*
 * Draws a tinted bubble from two resource drawables: a mask painted first and recoloured to
 * fillColor, then a shadow painted on top. Bounds set on this drawable are passed to both layers
 * so they line up, and padding comes from the mask alone.
 */
package ui.bubble;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.maps.android.R;

public final class BubbleDrawable extends Drawable {
    public final Drawable maskDrawable;
    public final Drawable shadowDrawable;
    /**
     * Public and mutable; draw reads it on every call, so a change shows at the next draw.
     */
    public int fillColor = -1;

    // -3 is PixelFormat.TRANSLUCENT
    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        // Callers must not set alpha or a colour filter on this drawable, as both setters throw.
        throw new UnsupportedOperationException();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    public BubbleDrawable(Resources resources) {
        this.maskDrawable = resources.getDrawable(R.drawable.amu_bubble_mask);
        this.shadowDrawable = resources.getDrawable(R.drawable.amu_bubble_shadow);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        this.maskDrawable.draw(canvas);
        // SRC_IN keeps each existing pixel's alpha but replaces its colour with fillColor, filling
        // the mask's shape; the shadow drawn afterwards stays untinted.
        canvas.drawColor(this.fillColor, PorterDuff.Mode.SRC_IN);
        this.shadowDrawable.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(int left, int top, int right, int bottom) {
        this.maskDrawable.setBounds(left, top, right, bottom);
        this.shadowDrawable.setBounds(left, top, right, bottom);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(Rect rect) {
        this.maskDrawable.setBounds(rect);
        this.shadowDrawable.setBounds(rect);
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean getPadding(Rect rect) {
        return this.maskDrawable.getPadding(rect);
    }
}
