/*
 * Does the same as OpenImageCommentListener for an image row, opening HangoutCommentActivity with
 * the memory's id under "hangout_memory_id" and its post text under "title".
 */
package com.fenlazo.dralevio.Hangout;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Bean.HangoutMemory;

public final class OpenImageCommentSecondaryListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.ImageViewHolder holder;
    public final HangoutMemory memory;

    public OpenImageCommentSecondaryListener(HangoutMemoryAdapter.ImageViewHolder imageViewHolder, HangoutMemory hangoutMemory) {
        this.holder = imageViewHolder;
        this.memory = hangoutMemory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HangoutMemoryAdapter.ImageViewHolder imageViewHolder = this.holder;
        HangoutMemory hangoutMemory = this.memory;
        Intent intent = new Intent(imageViewHolder.adapter.context, HangoutCommentActivity.class);
        // The extras use the same keys as the other comment listeners, so HangoutCommentActivity
        // receives identical input whichever listener opened it.
        intent.putExtra("hangout_memory_id", hangoutMemory.getId());
        intent.putExtra("title", hangoutMemory.getPost_text());
        // The adapter's context starts the activity, and no NO_POSITION check is needed because no
        // position lookup happens.
        imageViewHolder.adapter.context.startActivity(intent);
    }
}
