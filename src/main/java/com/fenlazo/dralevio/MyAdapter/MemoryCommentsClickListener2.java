/*
 * Opens CommentsActivityMemory for a memory video in the trending list.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;

/**
 * Opens the comments screen for the memory's id.
 */
public final class MemoryCommentsClickListener2 implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryVideoViewHolder holder;
    public final ExploreMemoryBean memory;

    public MemoryCommentsClickListener2(MyTrendingAdapter.MemoryVideoViewHolder holder, ExploreMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The comment_id extra carries the memory's own id, turned into a String by concatenation
        // with the empty string.
        intent.putExtra("comment_id", memory.getId() + "");
        holder.adapter.context.startActivity(intent);
    }
}
