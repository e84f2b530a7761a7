/*
 * A click listener bound to a memory audio holder. It keeps the holder but does nothing when
 * tapped.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

public final class NewFriendFeedTwoClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder;

    @Override
    public final void onClick(View it) {
        // Clicks are ignored.
    }
    public NewFriendFeedTwoClickListener(NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder){
        this.holder = holder;
    }

}
