/*
 * Touch listener whose only effect is to block touches on its view.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event
public final class ConsumeTouchListener4 implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true keeps each event from reaching the view's own touch handling.
        return true;
    }
}
