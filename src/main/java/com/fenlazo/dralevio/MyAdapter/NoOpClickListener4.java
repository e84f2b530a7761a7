/*
 * Holds a view holder and, when clicked, only touches it, so the click changes no state.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

public final class NoOpClickListener4 implements View.OnClickListener {
    public final NewFriendFeedAdapter.AudioViewHolder holder;

    public NoOpClickListener4(NewFriendFeedAdapter.AudioViewHolder audioViewHolder) {
        this.holder = audioViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // getClass just dereferences the holder and the result is discarded.
        this.holder.getClass();
    }
}
