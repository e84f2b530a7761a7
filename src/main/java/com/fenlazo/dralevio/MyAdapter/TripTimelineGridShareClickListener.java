/*
 * Shares a memory from a MyTripTimeLineGridAdater2 video row through
 * MyUtils.sharePostAudioVideoItem. It uses the first attached document's file and a text made of a
 * fixed heading, the post text and the location.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

// Share the audio/video memory.
public final class TripTimelineGridShareClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryVideoViewHolder holder;

    public TripTimelineGridShareClickListener(MyTripTimeLineGridAdater2.MemoryVideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The item is looked up by the holder's current adapter position, so the share follows the
        // row as it stands at click time.
        MyUtils.sharePostAudioVideoItem(holder.adapter.context,
                holder.adapter.memoryList.get(holder.getAdapterPosition()).getMemoryDocBeanList().get(0).getFile(),
                android.support.v4.media.StringBuilderHelper.startWith("Journeys\n\n").append(holder.adapter.memoryList.get(holder.getAdapterPosition()).getPost_text())
                        .append("\n\n").append(holder.adapter.memoryList.get(holder.getAdapterPosition()).getLocation()).toString());
    }
}
