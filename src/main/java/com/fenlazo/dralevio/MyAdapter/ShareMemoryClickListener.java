/*
 * Shares the audio memory at the holder's current position in the trending list, using the
 * memory's first document file and its post text.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ShareMemoryClickListener implements View.OnClickListener {
    private final MyTrendingAdapter.MemoryAudioViewHolder holder;

    public ShareMemoryClickListener(MyTrendingAdapter.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Only the first entry of the doc list is used. An empty list makes get(0) throw, and
        // nothing here catches it.
        MyUtils.sharePostAudioVideoItem(holder.adapter.context, holder.adapter.items.get(holder.getAdapterPosition()).getExploreMemoryBean().getMemoryDocBeanList().get(0).getFile(), holder.adapter.items.get(holder.getAdapterPosition()).getExploreMemoryBean().getPost_text());
    }
}
