package com.fenlazo.dralevio.Fragment.NewsFeed;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The news feed's app bar (the map and the new-users row) does not follow a drag on itself; it
 * only moves with the scrolling lists below it.
 */
public final class AppBarDragCallback extends AppBarLayout.Behavior.DragCallback {
    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return false;
    }
}
