/*
 * Returning true marks each touch as handled, so the view's own touch handling never runs for the
 * view this is set on.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event
public final class ConsumeTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
