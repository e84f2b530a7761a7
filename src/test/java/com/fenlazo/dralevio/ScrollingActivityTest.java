package com.fenlazo.dralevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScrollingActivityTest {

    private static void swipe(ImageView view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void aSwipeDownNamesItAndScalesTheImageAndASwipeLeftOnlyNamesIt() {
        ScrollingActivity activity = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        ImageView image = activity.findViewById(R.id.imageView);

        swipe(image, 100, 20, 100, 380);
        assertEquals("bottom", ShadowToast.getTextOfLatestToast());
        assertNotNull(image.getAnimation());

        image.setAnimation(null);
        swipe(image, 380, 100, 20, 100);
        assertEquals("left", ShadowToast.getTextOfLatestToast());
        assertNull(image.getAnimation());
    }
}
