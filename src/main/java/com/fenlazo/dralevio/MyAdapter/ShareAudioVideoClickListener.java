/*
 * Shares the tapped trending memory's first document file and its post text through
 * MyUtils.sharePostAudioVideoItem.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ShareAudioVideoClickListener implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryVideoViewHolder holder;

    public ShareAudioVideoClickListener(MyTrendingAdapter.MemoryVideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        // Needs a bound holder and a memory with at least one document, since get(0) throws on an
        // empty list.
        MyUtils.sharePostAudioVideoItem(holder.adapter.context, holder.adapter.items.get(holder.getAdapterPosition()).getExploreMemoryBean().getMemoryDocBeanList().get(0).getFile(), holder.adapter.items.get(holder.getAdapterPosition()).getExploreMemoryBean().getPost_text());
    }
}
