/*
 * Shares an audio experience post. On tap it takes the feedList item at the holder's current
 * adapter position and passes its first document's source URL and its post text to
 * MyUtils.sharePostAudioVideoItem.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExperienceShareClickListener implements View.OnClickListener {
    public final MyExperienceAdapter.AudioViewHolder viewHolder;

    public ExperienceShareClickListener(MyExperienceAdapter.AudioViewHolder audioViewHolder) {
        this.viewHolder = audioViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MyExperienceAdapter myExperienceAdapter = this.viewHolder.adapter;
        // Only index 0 of getMemoryDoc() is shared, so later documents are left out.
        MyUtils.sharePostAudioVideoItem(myExperienceAdapter.context, myExperienceAdapter.feedList.get(this.viewHolder.getAdapterPosition()).getMemoryDoc().get(0).getSrcUrl(), this.viewHolder.adapter.feedList.get(this.viewHolder.getAdapterPosition()).getPostText());
    }
}
