package com.fenlazo.dralevio.Hangout;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Shares the first attached file and the post text of the video memory at this holder's current
 * position.
 */
public final class HangoutShareListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.VideoViewHolder holder;

    public HangoutShareListener(HangoutMemoryAdapter.VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        HangoutMemoryAdapter adapter = holder.adapter;
        // getAdapterPosition() returns -1 during a pending removal; the tap is then ignored.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String file = adapter.memories.get(position).getHangoutMemoryDocsList().get(0).getFile();
        MyUtils.sharePostAudioVideoItem(adapter.context, file, adapter.memories.get(position).getPost_text());
    }
}
