/*
 * Does the same as OpenCommentListener for an audio row, opening HangoutCommentActivity with the
 * memory's id under "hangout_memory_id" and its post text under "title".
 */
package com.fenlazo.dralevio.Hangout;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Bean.HangoutMemory;

public final class OpenCommentSecondaryListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.AudioViewHolder holder;
    public final HangoutMemory memory;

    public OpenCommentSecondaryListener(HangoutMemoryAdapter.AudioViewHolder audioViewHolder, HangoutMemory hangoutMemory) {
        this.holder = audioViewHolder;
        this.memory = hangoutMemory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HangoutMemoryAdapter.AudioViewHolder audioViewHolder = this.holder;
        HangoutMemory hangoutMemory = this.memory;
        Intent intent = new Intent(audioViewHolder.adapter.context, HangoutCommentActivity.class);
        // The id goes in as the string getId() returns, matching the key and type that
        // OpenCommentListener uses for the same activity.
        intent.putExtra("hangout_memory_id", hangoutMemory.getId());
        intent.putExtra("title", hangoutMemory.getPost_text());
        // Launching from the adapter's context ties the new screen to whatever context the adapter
        // was built with.
        audioViewHolder.adapter.context.startActivity(intent);
    }
}
