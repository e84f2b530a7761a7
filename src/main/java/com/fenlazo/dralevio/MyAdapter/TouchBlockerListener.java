/*
 * Blocks touches on its view: Android skips the view's own onTouchEvent when onTouch returns true.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlockerListener implements View.OnTouchListener {
    // Consumes every touch event.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
