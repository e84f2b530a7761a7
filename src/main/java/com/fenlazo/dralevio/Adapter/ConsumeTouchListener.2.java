package com.fenlazo.dralevio.Adapter;

import android.view.MotionEvent;
import android.view.View;

// Swallows every touch so the user cannot drag the trip progress bar
public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes every event, so the seek bar's own touch handling never runs.
        return true;
    }
}
