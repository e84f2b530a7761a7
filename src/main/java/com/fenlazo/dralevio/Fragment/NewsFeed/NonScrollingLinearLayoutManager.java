/*
 * Vertical, non-reversed LinearLayoutManager that reports it cannot scroll on either axis, so its
 * RecyclerView leaves scrolling to an enclosing scroll view.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollingLinearLayoutManager extends LinearLayoutManager {

    public NonScrollingLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

}
