package com.fenlazo.dralevio.Activity;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so the story seek bar cannot be dragged.
public final class NoTouchListener implements View.OnTouchListener {

    /**
     * Returning true marks every event as handled, so the view never reacts.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
