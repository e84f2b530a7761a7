/*
 * Lays out a RecyclerView like LinearLayoutManager but replaces its smooth scroll with a
 * SlowSmoothScroller.
 */
package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    public SpeedyLinearLayoutManager(Context context) {
        super(context);
    }

    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Turning off predictive item animations makes RecyclerView skip the pre-layout pass it
        // uses for them.
        return false;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call because a smooth scroller runs only once.
        SlowSmoothScroller smoothScroller = new SlowSmoothScroller(recyclerView.getContext());
        // The target must be set before startSmoothScroll, which reads it.
        smoothScroller.setTargetPosition(position);
        // The state argument is not used.
        startSmoothScroll(smoothScroller);
    }
}
