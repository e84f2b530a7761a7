package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ShareTimelineMemoryClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder;

    public ShareTimelineMemoryClickListener(MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Only the first document's file is shared. The text is built as "Dralevio", blank line,
        // post text, blank line, location; for example "Dralevio\n\nSunset\n\nLake".
        MyUtils.sharePostAudioVideoItem(holder.adapter.context, holder.adapter.memoryList.get(holder.getAdapterPosition()).getMemoryDocBeanList().get(0).getFile(), android.support.v4.media.StringBuilderHelper.startWith("Dralevio\n\n").append(holder.adapter.memoryList.get(holder.getAdapterPosition()).getPost_text()).append("\n\n").append(holder.adapter.memoryList.get(holder.getAdapterPosition()).getLocation()).toString());
    }
}
