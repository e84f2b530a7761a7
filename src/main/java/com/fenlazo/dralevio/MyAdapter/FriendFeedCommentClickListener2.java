package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

import memoryextras.MemoryIdExtraHelper;

/**
 * Opens the memory comments screen from a friend-feed image row.
 */
public final class FriendFeedCommentClickListener2 implements View.OnClickListener {
    public final TripMemoryBean memoryBean;
    public final NewFriendFeedAdapter.ImageViewHolder viewHolder;

    public FriendFeedCommentClickListener2(NewFriendFeedAdapter.ImageViewHolder imageViewHolder, TripMemoryBean tripMemoryBean) {
        this.viewHolder = imageViewHolder;
        this.memoryBean = tripMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.viewHolder.adapter.context, CommentsActivityMemory.class);
        // The memory goes under "comment_id", matching the other CommentsActivityMemory listeners
        // here.
        MemoryIdExtraHelper.appendIdAndPutExtra(this.memoryBean, new StringBuilder(), "", intent, "comment_id");
        this.viewHolder.adapter.context.startActivity(intent);
    }
}
