/*
 * A horizontal RecyclerView meant to sit inside a vertically scrolling parent. Every constructor
 * sets up a horizontal layout manager and a gesture detector. Each intercepted touch event goes to
 * the detector first. While the gesture scrolls more vertically than horizontally, the view
 * returns false without running RecyclerView's own interception, so it does not start a horizontal
 * drag for that gesture.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Utils.SpeedyLinearLayoutManager;

public class MeroHorizontalRecyclerView extends RecyclerView {

    public GestureDetector gestureDetector;

    public MeroHorizontalRecyclerView(Context context) {
        super(context);
        setUp();
    }

    public MeroHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public MeroHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    public final void setUp() {
        LinearLayoutManager layoutManager = new SpeedyLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        gestureDetector = new GestureDetector(getContext(), new VerticalScrollDetector());
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (gestureDetector.onTouchEvent(e)) {
            return false;
        } else {
            return super.onInterceptTouchEvent(e);
        }
    }

    public class VerticalScrollDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The distances are the change since the previous scroll event. With distanceX 3 and
            // distanceY -8, the check compares 8 > 3, so the move counts as vertical.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
