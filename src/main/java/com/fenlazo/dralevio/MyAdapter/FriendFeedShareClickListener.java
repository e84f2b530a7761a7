/*
 * Shares an image memory from the friend feed. The item at the holder's current position in
 * NewFriendFeedTwoAdapter.friendFeedItems supplies its first document's file and its post text,
 * which go to MyUtils.sharePostImageItem with the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendFeedShareClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryImageViewHolder viewHolder;

    public FriendFeedShareClickListener(NewFriendFeedTwoAdapter.MemoryImageViewHolder memoryImageViewHolder) {
        this.viewHolder = memoryImageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NewFriendFeedTwoAdapter newFriendFeedTwoAdapter = this.viewHolder.adapter;
        // Documents after index 0 are not shared.
        MyUtils.sharePostImageItem(newFriendFeedTwoAdapter.context, newFriendFeedTwoAdapter.friendFeedItems.get(this.viewHolder.getAdapterPosition()).getTripMemoryBean().getMemoryDocBeanList().get(0).getFile(), this.viewHolder.adapter.friendFeedItems.get(this.viewHolder.getAdapterPosition()).getTripMemoryBean().getPost_text());
    }
}
