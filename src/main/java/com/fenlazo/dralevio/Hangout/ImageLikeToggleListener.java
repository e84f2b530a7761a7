/*
 * Sends a like or an unlike for an image row through HangoutMemoryAdapter.enqueueLikeRequest,
 * choosing between them by the current user's like count on the memory.
 */
package com.fenlazo.dralevio.Hangout;

import android.view.View;

import com.fenlazo.dralevio.Bean.HangoutMemory;

public final class ImageLikeToggleListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.ImageViewHolder holder;
    public final HangoutMemory memory;

    public ImageLikeToggleListener(HangoutMemoryAdapter.ImageViewHolder imageViewHolder, HangoutMemory hangoutMemory) {
        this.holder = imageViewHolder;
        this.memory = hangoutMemory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HangoutMemoryAdapter.ImageViewHolder imageViewHolder = this.holder;
        HangoutMemory hangoutMemory = this.memory;
        // The choice rests on the count only. For example, a count of 1 sends "unlike" and 0 sends
        // "like". The count is read from the memory bound to this listener, and getId() must be
        // numeric, or Integer.parseInt throws NumberFormatException.
        if (hangoutMemory.getMy_like_count() > 0) {
            HangoutMemoryAdapter.enqueueLikeRequest(imageViewHolder.adapter, imageViewHolder.getAdapterPosition(), Integer.parseInt(hangoutMemory.getId()), "unlike");
        } else {
            HangoutMemoryAdapter.enqueueLikeRequest(imageViewHolder.adapter, imageViewHolder.getAdapterPosition(), Integer.parseInt(hangoutMemory.getId()), "like");
        }
    }
}
