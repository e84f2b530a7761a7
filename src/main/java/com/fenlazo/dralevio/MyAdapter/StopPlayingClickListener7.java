/*
 * Responds to a tap only by showing a short toast reading "stop playing" in the holder's adapter
 * context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.Toast;

public final class StopPlayingClickListener7 implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder;

    @Override
    public final void onClick(View view) {
        NewFriendFeedTwoAdapter.MemoryAudioViewHolder memoryAudioViewHolder = this.holder;
        Toast.makeText(memoryAudioViewHolder.adapter.context, "stop playing ", Toast.LENGTH_SHORT).show();
    }

    public StopPlayingClickListener7(NewFriendFeedTwoAdapter.MemoryAudioViewHolder memoryAudioViewHolder) {
        this.holder = memoryAudioViewHolder;
    }
}
