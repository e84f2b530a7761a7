/*
 * Shares the first media file and the post text of the tapped memory in the friend feed.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ShareAudioVideoClickListener3 implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder;

    public ShareAudioVideoClickListener3(NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The position is read when the tap happens, not when the row is bound. A memory with no
        // documents, or a position of -1, makes get throw.
        MyUtils.sharePostAudioVideoItem(this.holder.adapter.context, this.holder.adapter.friendFeedItems.get(this.holder.getAdapterPosition()).getTripMemoryBean().getMemoryDocBeanList().get(0).getFile(), this.holder.adapter.friendFeedItems.get(this.holder.getAdapterPosition()).getTripMemoryBean().getPost_text());
    }
}
