/*
 * Opens the memory comments screen for a friend-feed memory captured at construction.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

import memoryextras.MemoryIdExtraHelper;

public final class MemoryCommentClickListener9 implements View.OnClickListener {
    public final NewFriendFeedAdapter.AudioViewHolder holder;
    public final TripMemoryBean memory;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        StringBuilder sb = new StringBuilder();
        // The helper receives the memory, a fresh builder, an empty suffix, the intent and the
        // "comment_id" extra name. The intent is started only after that call returns.
        MemoryIdExtraHelper.appendIdAndPutExtra(memory, sb, "", intent, "comment_id");
        holder.adapter.context.startActivity(intent);
    }

    public MemoryCommentClickListener9(NewFriendFeedAdapter.AudioViewHolder audioViewHolder, TripMemoryBean tripMemoryBean) {
        this.holder = audioViewHolder;
        this.memory = tripMemoryBean;
    }
}
