/*
 * Shares the tapped audio memory. It sends the file of the memory's first attached document and a
 * caption built from a fixed header, the post text and the location, separated by blank lines.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryShareClickListener implements View.OnClickListener {
    public final MyTripTimeLineAdater.AudioViewHolder holder;

    @Override
    public final void onClick(View it) {
        // The memory is looked up by the holder's current adapter position each time it is used.
        // Example: post text "Sunset walk" and location "Harbour" give the caption
        // "Journeys\n\nSunset walk\n\nHarbour".
        MyUtils.sharePostAudioVideoItem(holder.adapter.context,
                holder.adapter.tripMemories.get(holder.getAdapterPosition()).getMemoryDocBeanList().get(0).getFile(),
                (new StringBuilder()).append("Journeys\n\n")
                        .append(holder.adapter.tripMemories.get(holder.getAdapterPosition()).getPost_text())
                        .append("\n\n").append(holder.adapter.tripMemories.get(holder.getAdapterPosition()).getLocation())
                        .toString());
    }

    public MemoryShareClickListener(MyTripTimeLineAdater.AudioViewHolder holder) {
        this.holder = holder;
    }
}
