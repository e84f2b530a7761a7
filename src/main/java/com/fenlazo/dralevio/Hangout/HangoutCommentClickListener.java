package com.fenlazo.dralevio.Hangout;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Bean.HangoutMemory;

/**
 * Opens HangoutCommentActivity for a video memory from its view-all button. The post text is passed as the screen title.
 */
public final class HangoutCommentClickListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.VideoViewHolder holder;
    public final HangoutMemory memory;

    public HangoutCommentClickListener(HangoutMemoryAdapter.VideoViewHolder videoViewHolder, HangoutMemory hangoutMemory) {
        this.holder = videoViewHolder;
        this.memory = hangoutMemory;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, HangoutCommentActivity.class);
        intent.putExtra("hangout_memory_id", memory.getId());
        intent.putExtra("title", memory.getPost_text());
        holder.adapter.context.startActivity(intent);
    }
}
