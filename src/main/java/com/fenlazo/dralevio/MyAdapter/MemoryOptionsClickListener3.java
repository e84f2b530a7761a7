/*
 * Shows the options bottom sheet for an audio memory in the friend feed. The sheet is built from
 * the current row's memory id, its position and the fixed text "a".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class MemoryOptionsClickListener3 implements View.OnClickListener {
    public final FriendFeedAdapter.AudioMemoryViewHolder holder;

    @Override
    public final void onClick(View v) {
        // Without this guard, a row being removed would give -1, and feedItems.get(-1) would
        // throw.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment("" + this.holder.adapter.feedItems.get(this.holder.getAdapterPosition()).getMemoryData().getId(), this.holder.getAdapterPosition(), "a");
        // The context is cast to HomeActivity to reach its fragment manager, so any other context
        // throws ClassCastException.
        memoryOptionsFragment.show(((HomeActivity) this.holder.adapter.context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
    }

    public MemoryOptionsClickListener3(FriendFeedAdapter.AudioMemoryViewHolder audioMemoryViewHolder) {
        this.holder = audioMemoryViewHolder;
    }
}
