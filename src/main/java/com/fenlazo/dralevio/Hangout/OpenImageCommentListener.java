/*
 * Opens HangoutCommentActivity for an image row's memory, with its id under "hangout_memory_id"
 * and its post text under "title", started from the adapter's context.
 */
package com.fenlazo.dralevio.Hangout;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Bean.HangoutMemory;

public final class OpenImageCommentListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.ImageViewHolder holder;
    public final HangoutMemory memory;

    public OpenImageCommentListener(HangoutMemoryAdapter.ImageViewHolder imageViewHolder, HangoutMemory hangoutMemory) {
        this.holder = imageViewHolder;
        this.memory = hangoutMemory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HangoutMemoryAdapter.ImageViewHolder imageViewHolder = this.holder;
        HangoutMemory hangoutMemory = this.memory;
        Intent intent = new Intent(imageViewHolder.adapter.context, HangoutCommentActivity.class);
        // The id is the string from getId(), which is the same value the image like listener
        // parses into an int.
        intent.putExtra("hangout_memory_id", hangoutMemory.getId());
        intent.putExtra("title", hangoutMemory.getPost_text());
        // The memory comes from the listener's bound field, so the comments opened always belong
        // to the memory the row was bound with.
        imageViewHolder.adapter.context.startActivity(intent);
    }
}
