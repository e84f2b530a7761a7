/*
 * Swallows touches on the view it is attached to; returning true makes Android skip that view's
 * own onTouchEvent, so its click handling never runs.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event
public final class ConsumeTouchListener2 implements View.OnTouchListener {
    public ConsumeTouchListener2() {}

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
