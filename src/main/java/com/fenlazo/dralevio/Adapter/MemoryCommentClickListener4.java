/*
 * Starts CommentsActivityMemory from the adapter's context for the memory bound when the listener
 * was made, and sends that memory's id under the key comment_id.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class MemoryCommentClickListener4 implements View.OnClickListener {
    public final MyFeedShowAdapter.VideoViewHolder holder;
    public final TripMemoryBean memory;

    public MemoryCommentClickListener4(MyFeedShowAdapter.VideoViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // Appending an empty string makes the extra a String whatever getId returns, so the
        // receiving screen reads it with the String getter.
        i.putExtra("comment_id", memory.getId() + "");
        holder.adapter.context.startActivity(i);
    }
}
