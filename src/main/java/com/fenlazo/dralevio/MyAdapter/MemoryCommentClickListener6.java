/*
 * Opens the comments screen for a memory in the friend feed, passing the memory's id under
 * "comment_id".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Fragment.MemoryDataModel;

public final class MemoryCommentClickListener6 implements View.OnClickListener {
    public final FriendFeedAdapter.ImageMemoryViewHolder holder;
    public final MemoryDataModel memory;

    public MemoryCommentClickListener6(FriendFeedAdapter.ImageMemoryViewHolder holder, MemoryDataModel memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // Concatenating with "" makes the extra a String whatever type getId returns, so the
        // receiver must read it as a string.
        i.putExtra("comment_id", "" + memory.getId());
        holder.adapter.context.startActivity(i);
    }
}
