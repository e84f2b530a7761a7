/*
 * Sets a fixed scroll speed for RecyclerView smooth scrolls started by SpeedyLinearLayoutManager.
 */
package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {

    public SlowSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 5 ms per inch, a fifth of LinearSmoothScroller's default of 25; at densityDpi 480 this
        // gives 5/480 ≈ 0.0104 ms per pixel.
        return (5f / (float)displayMetrics.densityDpi);
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
    }
}
