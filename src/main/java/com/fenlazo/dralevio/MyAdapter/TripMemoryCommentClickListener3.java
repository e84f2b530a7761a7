/*
 * Opens the memory comments screen for a trip memory in the new friend feed's video row, passing
 * the memory id as a string under "comment_id".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class TripMemoryCommentClickListener3 implements View.OnClickListener {
    public final NewFriendFeedAdapter.VideoViewHolder holder;
    public final TripMemoryBean memory;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.holder.adapter.context, CommentsActivityMemory.class);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.memory.getId());
        // Going through the StringBuilder makes the extra a String whatever type getId returns; a
        // null id becomes "null".
        stringBuilder.append("");
        intent.putExtra("comment_id", stringBuilder.toString());
        this.holder.adapter.context.startActivity(intent);
    }

    public TripMemoryCommentClickListener3(NewFriendFeedAdapter.VideoViewHolder videoViewHolder, TripMemoryBean tripMemoryBean) {
        this.holder = videoViewHolder;
        this.memory = tripMemoryBean;
    }
}
