/*
 * Keeps a reference to an audio row holder from the friend feed but does nothing when its view is
 * clicked.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public final NewFriendFeedAdapter.AudioViewHolder holder;

    public EmptyClickListener(NewFriendFeedAdapter.AudioViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        // Intentionally does nothing
    }
}
