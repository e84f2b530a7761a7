/*
 * Touch listener that returns true for every event, so the view consumes all touches and its own
 * touch handling never runs for them.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener5 implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
