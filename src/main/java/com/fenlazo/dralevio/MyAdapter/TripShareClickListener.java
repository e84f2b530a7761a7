/*
 * Shares a timeline memory's first image with a caption, looking up the memory by the holder's
 * current position when tapped.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripShareClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder;

    public TripShareClickListener(MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The caption is the app name, a blank line, the post text, another blank line and the
        // location; the memory needs at least one document for get(0).
        MyUtils.sharePostImageItem(holder.adapter.context,holder.adapter.memoryList.get(holder.getAdapterPosition()).getMemoryDocBeanList().get(0).getFile(),"Dralevio\n\n"+holder.adapter.memoryList.get(holder.getAdapterPosition()).getPost_text()+"\n\n"+holder.adapter.memoryList.get(holder.getAdapterPosition()).getLocation());
    }
}
