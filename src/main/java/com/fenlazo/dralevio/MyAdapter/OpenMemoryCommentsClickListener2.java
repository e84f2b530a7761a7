/*
 * Opens the memory comments screen for the image memory bound to this row in the friend feed.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Fragment.MemoryDataModel;

public final class OpenMemoryCommentsClickListener2 implements View.OnClickListener {
    public final FriendFeedAdapter.ImageMemoryViewHolder holder;
    public final MemoryDataModel memory;

    public OpenMemoryCommentsClickListener2(FriendFeedAdapter.ImageMemoryViewHolder holder, MemoryDataModel memory) {
        this.holder = holder;
        this.memory = memory;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The id is concatenated onto a string, so the extra is always a String, whatever type
        // getId returns.
        intent.putExtra("comment_id", "" + memory.getId());
        holder.adapter.context.startActivity(intent);
    }
}
