/*
 * NestedScrollView that lets a child keep a gesture whose horizontal travel outweighs its vertical
 * travel. The four public fields carry state between touch events: ACTION_DOWN resets the totals
 * and records the start point, and each ACTION_MOVE adds the absolute movement since the previous
 * event. When the horizontal total is larger the view declines to intercept; otherwise
 * NestedScrollView's own interception decides.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {

    /**
     * Position of the last seen event; differences from it feed the running totals.
     */
    public float lastTouchX;
    public float lastTouchY;
    public float accumulatedDx;
    public float accumulatedDy;

        public MyNestedScrollView(Context context) {
            super(context);
            ViewConfiguration vc = ViewConfiguration.get(context);
            int mEdgeSlop = vc.getScaledEdgeSlop();
        }

        public MyNestedScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
            ViewConfiguration vc = ViewConfiguration.get(context);
            int mEdgeSlop = vc.getScaledEdgeSlop();
        }

        public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr);
            ViewConfiguration vc = ViewConfiguration.get(context);
            int mEdgeSlop = vc.getScaledEdgeSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            float x = ev.getX();
            float y = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: // When finger just touches the screen
                    accumulatedDx = 0;
                    accumulatedDy = 0;
                    lastTouchX = ev.getX();
                    lastTouchY = ev.getY();
                    this.computeScroll();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Totals sum absolute steps, so back-and-forth motion counts fully: moves of
                    // (+5,+2) then (-4,+3) give dx 9 against dy 5, and the event is not
                    // intercepted.
                    accumulatedDx += Math.abs(x - lastTouchX);
                    accumulatedDy += Math.abs(y - lastTouchY);
                    lastTouchX = x;
                    lastTouchY = y;

                    if (accumulatedDx > accumulatedDy) {
                        // Mostly horizontal movement: don't intercept, leave the event to the child views
                        return false;
                    }
                    break;

            }
            return super.onInterceptTouchEvent(ev);
        }
    }
