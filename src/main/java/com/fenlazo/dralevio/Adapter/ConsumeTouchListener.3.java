package com.fenlazo.dralevio.Adapter;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so the seek bar only displays progress.
public final class ConsumeTouchListener implements View.OnTouchListener {

    /**
     * Returning true claims every touch, so the view never handles it.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
