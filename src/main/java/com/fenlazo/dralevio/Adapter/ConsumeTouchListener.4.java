/*
 * Marks each touch as handled, so the view's own onTouchEvent and its click handling never run.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // consume every touch event
        return true;
    }
}
