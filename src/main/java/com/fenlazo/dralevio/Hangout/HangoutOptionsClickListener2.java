package com.fenlazo.dralevio.Hangout;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;

/**
 * Opens the options bottom sheet for the video memory at this holder's position.
 */
public final class HangoutOptionsClickListener2 implements View.OnClickListener {
    public final HangoutMemoryAdapter.VideoViewHolder holder;

    public HangoutOptionsClickListener2(HangoutMemoryAdapter.VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        // "v" makes the sheet's edit action open the video editor.
        HangoutOptionsFragment hangoutOptionsFragment = new HangoutOptionsFragment("" + holder.adapter.memories.get(holder.getAdapterPosition()).getId(), holder.getAdapterPosition(), "v");
        hangoutOptionsFragment.show(((HangoutMemoryActivity) holder.adapter.context).getSupportFragmentManager(), hangoutOptionsFragment.getTag());
    }
}
