/*
 * Opens the memory comments screen for a trending-feed memory, passing only the memory id under
 * "comment_id".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;

public final class MemoryCommentClickListener4 implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryAudioViewHolder holder;
    public final ExploreMemoryBean memory;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.holder.adapter.context, CommentsActivityMemory.class);
        // Concatenating with "" makes the id a String extra. No title extra is added.
        intent.putExtra("comment_id", "" + this.memory.getId());
        this.holder.adapter.context.startActivity(intent);
    }

    public MemoryCommentClickListener4(MyTrendingAdapter.MemoryAudioViewHolder memoryAudioViewHolder, ExploreMemoryBean exploreMemoryBean) {
        this.holder = memoryAudioViewHolder;
        this.memory = exploreMemoryBean;
    }
}
