package com.fenlazo.dralevio.Hangout;

import android.view.View;

import com.fenlazo.dralevio.Bean.HangoutMemory;

/**
 * Sends a like or an unlike for a video memory, chosen by the user's own like count.
 */
public final class HangoutLikeClickListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.VideoViewHolder holder;
    public final HangoutMemory memory;

    public HangoutLikeClickListener(HangoutMemoryAdapter.VideoViewHolder videoViewHolder, HangoutMemory hangoutMemory) {
        this.holder = videoViewHolder;
        this.memory = hangoutMemory;
    }

    @Override
    public final void onClick(View view) {
        if (memory.getMy_like_count() > 0) {
            HangoutMemoryAdapter.enqueueLikeRequest(holder.adapter, holder.getAdapterPosition(), Integer.parseInt(memory.getId()), "unlike");
        } else {
            HangoutMemoryAdapter.enqueueLikeRequest(holder.adapter, holder.getAdapterPosition(), Integer.parseInt(memory.getId()), "like");
        }
    }
}
