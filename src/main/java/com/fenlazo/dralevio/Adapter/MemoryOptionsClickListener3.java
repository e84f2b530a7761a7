/*
 * Shows the memory options sheet for the tapped row, passing the memory's id and its adapter
 * position, through the activity's fragment manager.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

/**
 * Opens MemoryOptionsFragment (type "i") for the clicked memory.
 */
public final class MemoryOptionsClickListener3 implements View.OnClickListener {
    public final MyFeedShowAdapter.ImageViewHolder holder;

    public MemoryOptionsClickListener3(MyFeedShowAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // NO_POSITION (-1) is returned when the holder is no longer bound to an item, so the click
        // is ignored instead of indexing the list with -1.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MemoryOptionsFragment fragment = new MemoryOptionsFragment(
                this.holder.adapter.memories.get(this.holder.getAdapterPosition()).getId(),
                this.holder.getAdapterPosition(), "i");
        // The adapter's context must be a TripTimeLineActivity; any other context makes this cast
        // throw ClassCastException.
        fragment.show(((TripTimeLineActivity) this.holder.adapter.context).getSupportFragmentManager(),
                fragment.getTag());
    }
}
