/*
 * Shares a feed memory's first attached file together with a caption built from its post text and
 * location.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class PostShareClickListener implements View.OnClickListener {

    public final MyFeedShowAdapter.ImageViewHolder holder;

    public PostShareClickListener(MyFeedShowAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.adapter.context;
        // The memory is read at the adapter position with no offset, and its first document is
        // taken, so a memory with an empty document list throws here.
        String file = holder.adapter.memories.get(holder.
                getAdapterPosition()).getMemoryDocBeanList().get(0).getFile();
        StringBuilder sb = new StringBuilder();
        // The text is "Dralevio", the post text and the location, separated by blank lines.
        MyUtils.sharePostImageItem(context, file, sb.append("Dralevio\n\n").
                append(holder.adapter.memories.get(holder.getAdapterPosition()).getPost_text()).append("\n\n").append(holder.
                adapter.memories.get(holder.getAdapterPosition()).getLocation()).toString());
    }
}
