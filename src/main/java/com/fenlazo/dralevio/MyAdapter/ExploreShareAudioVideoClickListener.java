/*
 * Shares a video explore post. The holder's current adapter position picks the item from
 * NewMyExploreAdapter.items, and MyUtils.sharePostAudioVideoItem receives the file of that item's
 * first memory document and its post text.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExploreShareAudioVideoClickListener implements View.OnClickListener {
    public final NewMyExploreAdapter.VideoViewHolder viewHolder;

    public ExploreShareAudioVideoClickListener(NewMyExploreAdapter.VideoViewHolder videoViewHolder) {
        this.viewHolder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NewMyExploreAdapter newMyExploreAdapter = this.viewHolder.adapter;
        // The item is looked up by position when the click happens rather than captured at bind
        // time.
        MyUtils.sharePostAudioVideoItem(newMyExploreAdapter.context, newMyExploreAdapter.items.get(this.viewHolder.getAdapterPosition()).getTripMemoryBean().getMemoryDocBeanList().get(0).getFile(), this.viewHolder.adapter.items.get(this.viewHolder.getAdapterPosition()).getTripMemoryBean().getPost_text());
    }
}
