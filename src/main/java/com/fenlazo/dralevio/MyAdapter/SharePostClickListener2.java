/*
 * Shares the first image of a grid timeline memory. The caption is made of the app name, the
 * memory's post text and its location, separated by blank lines.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SharePostClickListener2 implements View.OnClickListener {
    public SharePostClickListener2(MyTripTimeLineGridAdater.ImageViewHolder gridMemoryHolder) {
        super();
        holder = gridMemoryHolder;
    }

    @Override
    public final void onClick(View v) {
        // The row's position is read at tap time. Only the first document is used, so the memory's
        // document list must not be empty.
        MemoryDocBean memoryDocItem = holder.adapter.memories.get(holder.getAdapterPosition()).getMemoryDocBeanList().get(0);
        // For example, post text "Sunset" and location "Goa" give the caption
        // "Dralevio\n\nSunset\n\nGoa".
        MyUtils.sharePostImageItem(holder.adapter.context, memoryDocItem.getFile(), "Dralevio\n\n" + holder.adapter.memories.get(holder.getAdapterPosition()).getPost_text() + "\n\n" + holder.adapter.memories.get(holder.getAdapterPosition()).getLocation());
    }

    public final MyTripTimeLineGridAdater.ImageViewHolder holder;
}
