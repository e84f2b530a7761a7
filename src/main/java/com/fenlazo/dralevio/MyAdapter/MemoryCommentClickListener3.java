/*
 * Opens CommentsActivityMemory for the memory captured at construction, sending its id as the
 * "comment_id" extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;

public final class MemoryCommentClickListener3 implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryAudioViewHolder holder;
    public final ExploreMemoryBean memory;

    public MemoryCommentClickListener3(MyTrendingAdapter.MemoryAudioViewHolder holder, ExploreMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // Concatenating with "" turns the id into a String whatever type getId returns, so the
        // receiving screen must read the extra as a string.
        intent.putExtra("comment_id", "" + memory.getId());
        holder.adapter.context.startActivity(intent);
    }
}
