/*
 * When clicked, opens the memory comments screen for the audio memory bound to this row.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class MemoryAudioViewAllClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder;
    public final TripMemoryBean memory;

    public MemoryAudioViewAllClickListener(NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The memory id is turned into a String before it goes into the "comment_id" extra, so the
        // comments screen reads it as text.
        intent.putExtra("comment_id", new StringBuilder().append(memory.getId()).append("").toString());
        holder.adapter.context.startActivity(intent);
    }
}
