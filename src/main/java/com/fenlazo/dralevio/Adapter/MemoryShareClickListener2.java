package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryShareClickListener2 implements View.OnClickListener {
    public final MyFeedShowAdapter.AudioViewHolder holder;

    public MemoryShareClickListener2(MyFeedShowAdapter.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Shares the first attached document's file with text made of "Dralevio", the post text
        // and the location, separated by blank lines. An empty document list throws here.
        MyUtils.sharePostAudioVideoItem(holder.adapter.context, holder.adapter.memories.get(holder.getAdapterPosition()).getMemoryDocBeanList().get(0).getFile(), "Dralevio\n\n" + holder.adapter.memories.get(holder.getAdapterPosition()).getPost_text() + "\n\n" + holder.adapter.memories.get(holder.getAdapterPosition()).getLocation());
    }
}
