/*
 * Touch listener that reports every event as handled, so the view it is attached to never runs its
 * own touch handling.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public ConsumeTouchListener() {

    }

    // Consumes every touch event.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
