/*
 * Opens HangoutCommentActivity for an audio row's memory, passing its id under "hangout_memory_id"
 * and its post text under "title", and starts the activity from the adapter's context.
 */
package com.fenlazo.dralevio.Hangout;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Bean.HangoutMemory;

public final class OpenCommentListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.AudioViewHolder holder;
    public final HangoutMemory memory;

    public OpenCommentListener(HangoutMemoryAdapter.AudioViewHolder audioViewHolder, HangoutMemory hangoutMemory) {
        this.holder = audioViewHolder;
        this.memory = hangoutMemory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HangoutMemoryAdapter.AudioViewHolder audioViewHolder = this.holder;
        HangoutMemory hangoutMemory = this.memory;
        Intent intent = new Intent(audioViewHolder.adapter.context, HangoutCommentActivity.class);
        // getId() is passed as it is. The like listeners run the same value through
        // Integer.parseInt, so it travels as a string here, not a number.
        intent.putExtra("hangout_memory_id", hangoutMemory.getId());
        intent.putExtra("title", hangoutMemory.getPost_text());
        // The memory is the one bound to this listener, not a fresh lookup by position, so no
        // NO_POSITION check is needed.
        audioViewHolder.adapter.context.startActivity(intent);
    }
}
