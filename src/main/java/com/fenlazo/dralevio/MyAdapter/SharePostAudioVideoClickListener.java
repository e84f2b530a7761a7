/*
 * Shares the audio or video experience at the clicked row through MyUtils.sharePostAudioVideoItem,
 * passing the source URL of its first memory document and its post text.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class SharePostAudioVideoClickListener implements View.OnClickListener {
    public final MyExperienceAdapter2.AudioViewHolder holder;

    public SharePostAudioVideoClickListener(MyExperienceAdapter2.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The item is looked up at click time by the row's current position, so the row must still
        // be in experiences and hold at least one memory document.
        MyUtils.sharePostAudioVideoItem(holder.adapter.context, holder.adapter.experiences.get(holder.getAdapterPosition()).getMemoryDoc().get(0).getSrcUrl(), holder.adapter.experiences.get(holder.getAdapterPosition()).getPostText());
    }
}
