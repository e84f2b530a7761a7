/*
 * Opens the memory comments screen for a trip memory shown in the video row of the second friend
 * feed.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import memoryextras.MemoryIdExtraHelper;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class FriendFeedTwoCommentListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryVideoViewHolder holder;
    public final TripMemoryBean bean;

    public FriendFeedTwoCommentListener(NewFriendFeedTwoAdapter.MemoryVideoViewHolder memoryVideoViewHolder, TripMemoryBean tripMemoryBean) {
        this.holder = memoryVideoViewHolder;
        this.bean = tripMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, CommentsActivityMemory.class);
        // MemoryIdExtraHelper fills the comment_id extra from the bean, given a fresh builder and
        // an empty string.
        MemoryIdExtraHelper.appendIdAndPutExtra(this.bean, new StringBuilder(), "", intent, "comment_id");
        // The same adapter context that built the intent starts it.
        this.holder.adapter.context.startActivity(intent);
    }
}
