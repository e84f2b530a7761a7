// Stands in for com.zomato.photofilters.imageprocessors.Filter (photofilters, not served by a
// registry): changes a bitmap's colours.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** A colour matrix applied to every pixel. */
public class Filter {
    private final ColorMatrix colorMatrix;

    public Filter(ColorMatrix colorMatrix) {
        this.colorMatrix = colorMatrix;
    }

    /** Draws the mutable bitmap through the matrix onto itself and returns it. */
    public Bitmap processFilter(Bitmap bitmap) {
        Bitmap original = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        bitmap.eraseColor(0);
        new Canvas(bitmap).drawBitmap(original, 0, 0, paint);
        original.recycle();
        return bitmap;
    }
}
