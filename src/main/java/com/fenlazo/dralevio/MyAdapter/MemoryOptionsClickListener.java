/*
 * Opens the options sheet for an audio memory in the trip timeline grid. It builds
 * MemoryOptionsFragment from the memory's id, the holder's position and "a", then shows it on
 * TripTimeLineActivity's fragment manager.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class MemoryOptionsClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.AudioViewHolder viewHolder;

    public MemoryOptionsClickListener(MyTripTimeLineGridAdater.AudioViewHolder audioViewHolder) {
        this.viewHolder = audioViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // NO_POSITION means the holder is not bound to an item, and memories.get(-1) would throw,
        // so the tap is ignored.
        if (this.viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment(this.viewHolder.adapter.memories.get(this.viewHolder.getAdapterPosition()).getId(), this.viewHolder.getAdapterPosition(), "a");
        // The cast requires the adapter's context to be a TripTimeLineActivity; any other context
        // throws ClassCastException.
        memoryOptionsFragment.show(((TripTimeLineActivity) this.viewHolder.adapter.context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
    }
}
