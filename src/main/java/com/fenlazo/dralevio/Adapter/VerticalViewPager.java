/*
 * ViewPager that pages vertically. It swaps the X and Y of every touch event so the base pager's
 * horizontal drag logic follows vertical finger movement. A page transformer cancels the base
 * horizontal slide and moves each page along Y instead. Edge overscroll is turned off in both
 * constructors.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(@NonNull Context context) {
        super(context);
        // Both constructors install the same transformer and overscroll setting, so inflating from
        // XML or creating in code behaves the same.
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public final class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            // Pages more than one page away are hidden; pages within [-1, 1] are visible and
            // repositioned.
            if (position < -1) {
                view.setAlpha(0);
            } else if (position <= 1) {
                view.setAlpha(1);
                // Cancels the pager's own sideways offset and moves the page down instead; with
                // width 1080, height 1920 and position 0.5, translationX is -540 and translationY
                // is 960.
                view.setTranslationX(view.getWidth() * -position);
                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);
            } else {
                view.setAlpha(0);
            }
        }
    }

    // Swaps the X and Y coordinates so the horizontal pager reacts to vertical swipes.
    public final void swapTouchAxes(MotionEvent event){
        final float width = getWidth();
        final float height = getHeight();

        // Coordinates are scaled, not just swapped, so a point keeps its relative place; with
        // width 1080 and height 1920, a touch at (0, 480) becomes (270, 0).
        float x = (event.getY() / height) * width;
        float y = (event.getX() / width) * height;

        event.setLocation(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        // The event is swapped back after the check because, when not intercepted, the same event
        // goes on to child views, which need their original coordinates.
        swapTouchAxes(event);
        boolean inScroller = super.onInterceptTouchEvent(event);
        swapTouchAxes(event);

        return inScroller;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Here the event is consumed by the pager itself, so it is swapped once and not restored.
        swapTouchAxes(event);
        return super.onTouchEvent(event);
    }
}
