/*
 * Opens CommentsActivityMemory for a memory in a FriendFeedAdapter video row, started from the row
 * adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Fragment.MemoryDataModel;

public final class MemoryCommentsClickListener implements View.OnClickListener {
    public final FriendFeedAdapter.VideoMemoryViewHolder holder;
    public final MemoryDataModel memory;

    public MemoryCommentsClickListener(FriendFeedAdapter.VideoMemoryViewHolder holder, MemoryDataModel memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The memory id is passed as text under comment_id, the key the comments screen is opened
        // with.
        intent.putExtra("comment_id", memory.getId() + "");
        holder.adapter.context.startActivity(intent);
    }
}
