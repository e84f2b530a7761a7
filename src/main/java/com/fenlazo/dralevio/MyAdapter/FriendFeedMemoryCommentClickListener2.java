/*
 * Opens CommentsActivityMemory for a memory in the friend feed. The memory's id is passed as the
 * comment_id string extra, and the holder supplies only the context that starts the activity.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class FriendFeedMemoryCommentClickListener2 implements View.OnClickListener{

    private final NewFriendFeedTwoAdapter.MemoryImageViewHolder holder;
    private final TripMemoryBean memory;

    public FriendFeedMemoryCommentClickListener2(NewFriendFeedTwoAdapter.MemoryImageViewHolder holder,
                                                 TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The memory's own id goes under the comment_id key, converted to text, so id 15 is sent
        // as "15".
        intent.putExtra("comment_id", new StringBuilder().append(memory.getId()).append("").toString());
        holder.adapter.context.startActivity(intent);
    }
}
