/*
 * Shares an audio row's first attached file together with its post text through
 * MyUtils.sharePostAudioVideoItem, looking the memory up by the row's current position at click
 * time.
 */
package com.fenlazo.dralevio.Hangout;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class SharePostAudioListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.AudioViewHolder holder;

    public SharePostAudioListener(HangoutMemoryAdapter.AudioViewHolder audioViewHolder) {
        this.holder = audioViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HangoutMemoryAdapter.AudioViewHolder audioViewHolder = this.holder;
        HangoutMemoryAdapter hangoutMemoryAdapter = audioViewHolder.adapter;
        Context context = hangoutMemoryAdapter.context;
        // The position is read when the click happens, so a row that moved after binding still
        // shares the right memory.
        int position = audioViewHolder.getAdapterPosition();
        // NO_POSITION (-1) marks a row being removed or not yet laid out, so the click is dropped
        // before memories.get(-1) could throw.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Only the first doc is shared, and a memory with an empty docs list throws
        // IndexOutOfBoundsException here.
        String file = hangoutMemoryAdapter.memories.get(position).getHangoutMemoryDocsList().get(0).getFile();
        HangoutMemoryAdapter hangoutMemoryAdapter2 = audioViewHolder.adapter;
        MyUtils.sharePostAudioVideoItem(context, file, hangoutMemoryAdapter2.memories.get(position).getPost_text());
    }
}
