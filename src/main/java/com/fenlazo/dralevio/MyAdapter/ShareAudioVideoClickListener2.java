/*
 * Shares a friend-feed memory video row: the first attached media file goes out together with the
 * memory's post text. The memory is looked up by the row's adapter position at tap time.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ShareAudioVideoClickListener2 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Only the first document is shared, so the memory's document list must hold at least one
        // entry.
        MemoryDocBean memoryDocBean = holder.adapter.friendFeedItems.get(holder.getAdapterPosition()).getTripMemoryBean().getMemoryDocBeanList().get(0);
        MyUtils.sharePostAudioVideoItem(holder.adapter.context, memoryDocBean.getFile(), holder.adapter.friendFeedItems.get(holder.getAdapterPosition()).getTripMemoryBean().getPost_text());
    }

    public ShareAudioVideoClickListener2(NewFriendFeedTwoAdapter.MemoryVideoViewHolder memoryVideoViewHolder) {
        super();
        holder = memoryVideoViewHolder;
    }

    public final NewFriendFeedTwoAdapter.MemoryVideoViewHolder holder;
}
