/*
 * Shares the audio or video of an experience item, using the first memory document's source URL
 * and the post text.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExperienceVideoShareClickListener implements View.OnClickListener {
    public final MyExperienceAdapter2.VideoViewHolder holder;

    public ExperienceVideoShareClickListener(MyExperienceAdapter2.VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Both values are looked up by the holder's current adapter position, so the experience
        // must have at least one memory document.
        MyUtils.sharePostAudioVideoItem(this.holder.adapter.context, this.holder.adapter.experiences.get(this.holder.getAdapterPosition()).getMemoryDoc().get(0).getSrcUrl(), this.holder.adapter.experiences.get(this.holder.getAdapterPosition()).getPostText());
    }
}
