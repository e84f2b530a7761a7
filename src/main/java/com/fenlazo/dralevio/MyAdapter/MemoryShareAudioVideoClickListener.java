/*
 * Shares the tapped experience item through MyUtils.sharePostAudioVideoItem, using its first
 * document's source URL and its post text.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryShareAudioVideoClickListener implements View.OnClickListener {
    public final MyExperienceAdapter.VideoViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Both values are read from feedList at the position current at click time. The item must
        // have a document at index 0.
        MyUtils.sharePostAudioVideoItem(holder.adapter.context, holder.adapter.feedList.get(holder.getAdapterPosition()).getMemoryDoc().get(0).getSrcUrl(), this.holder.adapter.feedList.get(this.holder.getAdapterPosition()).getPostText());


    }

    public MemoryShareAudioVideoClickListener( MyExperienceAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }
}
