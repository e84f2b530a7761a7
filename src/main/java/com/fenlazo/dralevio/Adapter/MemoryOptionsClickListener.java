/*
 * Shows MemoryOptionsFragment for the memory in the clicked row, passing its id, its adapter
 * position and the literal "v".
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

public final class MemoryOptionsClickListener implements View.OnClickListener {
    public final MyFeedShowAdapter.VideoViewHolder holder;

    public MemoryOptionsClickListener(MyFeedShowAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // A holder with no adapter position, for example one being removed, ignores the click.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment(this.holder.adapter.memories.get(this.holder.getAdapterPosition()).getId(), this.holder.getAdapterPosition(), "v");
        // The adapter's context must be a TripTimeLineActivity to supply the fragment manager; any
        // other context makes this cast throw.
        memoryOptionsFragment.show(((TripTimeLineActivity) this.holder.adapter.context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
    }
}
