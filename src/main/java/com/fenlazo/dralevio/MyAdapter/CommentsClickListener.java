/*
 * Starts CommentsActivityMemory from the video row adapter's context. The intent is handed to
 * MemoryIdExtraHelper with the memory, a fresh builder, an empty prefix and the key comment_id.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

import memoryextras.MemoryIdExtraHelper;

// Opens the comments screen for the memory
public final class CommentsClickListener implements View.OnClickListener {
    public final NewMyExploreAdapter.VideoViewHolder holder;
    public final TripMemoryBean memory;

    public CommentsClickListener(NewMyExploreAdapter.VideoViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The extra has to be put before startActivity on the next line, because the intent is
        // handed over at that call and later changes would not reach the comments screen.
        MemoryIdExtraHelper.appendIdAndPutExtra(memory, new StringBuilder(), "", intent, "comment_id");
        holder.adapter.context.startActivity(intent);
    }
}
