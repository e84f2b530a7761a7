/*
 * Opens the memory comments screen for a tapped video memory in the friend feed, passing the
 * memory id as the comment_id extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class FriendFeedCommentsClickListener implements View.OnClickListener {
    private final NewFriendFeedAdapter.VideoViewHolder holder;
    private final TripMemoryBean memoryBean;

    public FriendFeedCommentsClickListener(NewFriendFeedAdapter.VideoViewHolder holder, TripMemoryBean memoryBean) {
        this.holder = holder;
        this.memoryBean = memoryBean;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // Concatenation makes the id a string, so the comments activity must read it with
        // getStringExtra; an id of 42 arrives as "42".
        intent.putExtra("comment_id", memoryBean.getId() + "");
        holder.adapter.context.startActivity(intent);
    }
}
