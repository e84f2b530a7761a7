package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

// Shares the post's first file with its text and location
public final class SharePostClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.AudioViewHolder holder;

    public SharePostClickListener(MyTripTimeLineGridAdater.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        MyTripTimeLineGridAdater adapter = holder.adapter;
        // The position is read once here, but the caption below reads it again.
        int pos = holder.getAdapterPosition();
        Context context = adapter.context;
        // Only the first document is shared. get(0) throws when the post has no documents.
        String file = adapter.memories.get(pos).getMemoryDocBeanList().get(0).getFile();
        // The caption is "Dralevio", a blank line, the post text, a blank line, then the location.
        String caption = StringBuilderHelper.startWith("Dralevio\n\n")
                .append(holder.adapter.memories.get(holder.getAdapterPosition()).getPost_text())
                .append("\n\n")
                .append(holder.adapter.memories.get(holder.getAdapterPosition()).getLocation())
                .toString();
        MyUtils.sharePostAudioVideoItem(context, file, caption);
    }
}
