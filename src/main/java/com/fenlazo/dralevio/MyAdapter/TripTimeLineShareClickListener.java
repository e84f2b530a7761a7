/*
 * Shares a trip memory from a timeline image row. It takes the file of the first document attached
 * to the memory at the holder's position and shares it with a text built from the app name, post
 * text and location.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripTimeLineShareClickListener implements View.OnClickListener {
    public final MyTripTimeLineAdater.ImageViewHolder holder;

    @Override
    public final void onClick(View view) {
        MyTripTimeLineAdater adapter = holder.adapter;
        Context context = adapter.context;
        // Only the first attached document is shared, and get(0) needs the document list to hold
        // at least one entry.
        String file = adapter.tripMemories.get(holder.getAdapterPosition()).getMemoryDocBeanList().get(0).getFile();
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("Dralevio\n\n");
        // The text is "Dralevio", a blank line, the post text, a blank line, then the location.
        MyUtils.sharePostImageItem(context,
                file,
                builder.append(adapter.tripMemories.get(holder.getAdapterPosition()).getPost_text())
                        .append("\n\n")
                        .append(adapter.tripMemories.get(holder.getAdapterPosition()).getLocation()).toString());
    }

    public TripTimeLineShareClickListener(MyTripTimeLineAdater.ImageViewHolder holder){
        this.holder = holder;
    }
}
