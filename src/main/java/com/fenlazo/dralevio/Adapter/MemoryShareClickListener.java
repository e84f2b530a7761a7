/*
 * Shares a memory's first attached file, with a caption built from its post text and location,
 * through MyUtils.sharePostAudioVideoItem.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryShareClickListener implements View.OnClickListener {
    public final MyFeedShowAdapter.VideoViewHolder holder;

    public MemoryShareClickListener(MyFeedShowAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MyFeedShowAdapter myFeedShowAdapter = this.holder.adapter;
        Context context = myFeedShowAdapter.context;
        // Only the first entry of the doc list is shared; an empty list throws
        // IndexOutOfBoundsException here.
        String file = myFeedShowAdapter.memories.get(this.holder.getAdapterPosition()).getMemoryDocBeanList().get(0).getFile();
        StringBuilder sb3 = new StringBuilder();
        // Caption layout: "Dralevio", a blank line, the post text, a blank line, then the
        // location.
        sb3.append("Dralevio\n\n");
        // With post text "Sunset" and location "Lisbon", the caption is
        // "Dralevio\n\nSunset\n\nLisbon"; a null value is appended as "null".
        sb3.append(this.holder.adapter.memories.get(this.holder.getAdapterPosition()).getPost_text());
        sb3.append("\n\n");
        sb3.append(this.holder.adapter.memories.get(this.holder.getAdapterPosition()).getLocation());
        MyUtils.sharePostAudioVideoItem(context, file, sb3.toString());
    }
}
