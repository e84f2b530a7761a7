/*
 * Sends a like or an unlike for an audio row through HangoutMemoryAdapter.enqueueLikeRequest,
 * using the row's current position and the memory's numeric id.
 */
package com.fenlazo.dralevio.Hangout;

import android.view.View;

import com.fenlazo.dralevio.Bean.HangoutMemory;

public final class LikeToggleListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.AudioViewHolder holder;
    public final HangoutMemory memory;

    public LikeToggleListener(HangoutMemoryAdapter.AudioViewHolder audioViewHolder, HangoutMemory hangoutMemory) {
        this.holder = audioViewHolder;
        this.memory = hangoutMemory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HangoutMemoryAdapter.AudioViewHolder audioViewHolder = this.holder;
        HangoutMemory hangoutMemory = this.memory;
        // A count above zero means the user already likes the memory, so the request is "unlike".
        // For example, 2 gives "unlike" and 0 gives "like". A non-numeric id makes
        // Integer.parseInt throw.
        if (hangoutMemory.getMy_like_count() > 0) {
            HangoutMemoryAdapter.enqueueLikeRequest(audioViewHolder.adapter, audioViewHolder.getAdapterPosition(), Integer.parseInt(hangoutMemory.getId()), "unlike");
        } else {
            HangoutMemoryAdapter.enqueueLikeRequest(audioViewHolder.adapter, audioViewHolder.getAdapterPosition(), Integer.parseInt(hangoutMemory.getId()), "like");
        }
    }
}
