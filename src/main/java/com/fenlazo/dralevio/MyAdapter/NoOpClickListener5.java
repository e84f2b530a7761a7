/*
 * Click listener for an audio memory row that keeps a reference to its holder but performs no
 * action when tapped.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

public final class NoOpClickListener5 implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder;

    public NoOpClickListener5(NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Clicks are ignored.
    }
}
