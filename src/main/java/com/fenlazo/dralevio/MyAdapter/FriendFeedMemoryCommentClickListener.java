/*
 * Opens the memory comments screen for a memory in the friend feed's audio rows. The memory's id
 * goes as the string extra "comment_id", and the screen starts from the holder's adapter context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Fragment.MemoryDataModel;

public final class FriendFeedMemoryCommentClickListener implements View.OnClickListener {
    public final MemoryDataModel model;
    public final FriendFeedAdapter.AudioMemoryViewHolder holder;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The "" prefix turns the id into a String before it is put in the intent.
        intent.putExtra("comment_id", "" + model.getId());
        holder.adapter.context.startActivity(intent);
    }

    public FriendFeedMemoryCommentClickListener(FriendFeedAdapter.AudioMemoryViewHolder holder, MemoryDataModel model) {
        this.holder = holder;
        this.model = model;
    }
}
