/*
 * Opens the memory comments screen for an explore image item, sending its id as the "comment_id"
 * String extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;

public final class MemoryCommentClickListener5 implements View.OnClickListener {
    public final MyExploreAdapter.ImageViewHolder holder;
    public final ExploreMemoryBean memory;

    public MemoryCommentClickListener5(MyExploreAdapter.ImageViewHolder holder, ExploreMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);

        // Prefixing with "" makes the extra a String, so the receiving screen must read it with
        // getStringExtra.
        intent.putExtra("comment_id", "" + memory.getId());
        holder.adapter.context.startActivity(intent);
    }
}
