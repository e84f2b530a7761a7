/*
 * Opens the memory comment screen for an audio memory in the friend feed, sending only that
 * memory's id.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Fragment.MemoryDataModel;

public final class FriendFeedAudioCommentClickListener implements View.OnClickListener {
    public final FriendFeedAdapter.AudioMemoryViewHolder holder;
    public final MemoryDataModel model;

    @Override
    public final void onClick(View view) {


        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The id is stored as a String under "comment_id", so the comment screen must read it with
        // getStringExtra. A null id arrives as the text "null".
        intent.putExtra("comment_id", (new StringBuilder()).append("").append(model.getId()).toString());
        holder.adapter.context.startActivity(intent);

    }

    public FriendFeedAudioCommentClickListener(FriendFeedAdapter.AudioMemoryViewHolder holder, MemoryDataModel model) {
        this.holder = holder;
        this.model = model;
    }
}
