package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Shares the memory's first document file along with a text body.
 */
public final class ShareTripClickListener8 implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.VideoViewHolder holder;

    @Override
    public final void onClick(View view) {
        Context context = this.holder.adapter.context;
        int position = this.holder.getAdapterPosition();
        // Only the first document is shared. An empty document list makes get(0) throw.
        String media = this.holder.adapter.memories.get(position).getMemoryDocBeanList().get(0).getFile();
        // The body is "Dralevio", a blank line, the post text, a blank line, then the location.
        // Null parts appear as "null".
        String body = "Dralevio\n\n" + this.holder.adapter.memories.get(this.holder.getAdapterPosition()).getPost_text() + "\n\n" + this.holder.adapter.memories.get(this.holder.getAdapterPosition()).getLocation();
        MyUtils.sharePostAudioVideoItem(context, media, body);
    }

    public ShareTripClickListener8(MyTripTimeLineGridAdater.VideoViewHolder holder) {
        this.holder = holder;
    }
}
