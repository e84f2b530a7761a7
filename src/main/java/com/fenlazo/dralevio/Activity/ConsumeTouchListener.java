package com.fenlazo.dralevio.Activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the trip progress seek bar so the bar stays enabled while ignoring the user's touches.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {


    /**
     * Consumes every touch event so the view cannot be changed by the user.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     *              the event.
     * @return Always true.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
