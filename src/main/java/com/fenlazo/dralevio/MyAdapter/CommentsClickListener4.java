/*
 * Opens the comments screen for a friend-feed video memory when its comment control is tapped.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Fragment.MemoryDataModel;

public final class CommentsClickListener4 implements View.OnClickListener {
    public final FriendFeedAdapter.VideoMemoryViewHolder holder;
    public final MemoryDataModel memory;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, CommentsActivityMemory.class);
        // The memory id is sent as a String under the key "comment_id", so an id of 15 arrives as
        // "15" under that key.
        intent. putExtra("comment_id" , ""+this.memory.getId());
        this.holder.adapter.context.startActivity(intent);
    }

    public CommentsClickListener4( FriendFeedAdapter.VideoMemoryViewHolder holder,  MemoryDataModel memory) {
        this.holder = holder;
        this.memory = memory;
    }
}
