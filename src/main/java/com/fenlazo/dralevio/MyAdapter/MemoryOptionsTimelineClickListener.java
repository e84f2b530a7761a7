/*
 * Opens the memory options bottom sheet for the audio memory at the clicked row of a trip
 * timeline. The memory id is taken from the adapter's tripMemories at the row's current position.
 * The new sheet is stored in the adapter's memoryOptionsFragment field before it is shown, so the
 * adapter keeps a reference to the last sheet opened.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

public final class MemoryOptionsTimelineClickListener implements View.OnClickListener {
    public final MyTripTimeLineAdater.AudioViewHolder holder;

    public MemoryOptionsTimelineClickListener(MyTripTimeLineAdater.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // A row that has been removed reports NO_POSITION (-1); returning here keeps
        // tripMemories.get from being called with -1, which would throw.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        holder.adapter.memoryOptionsFragment = new MemoryOptionsFragment(holder.adapter.tripMemories.get(holder.getAdapterPosition()).getId(), holder.getAdapterPosition(), "a");
        // The adapter is hosted by TripTimeLineActivity or ViewMemoryActivity; either shows the sheet.
        holder.adapter.memoryOptionsFragment.show(((AppCompatActivity) holder.adapter.context).getSupportFragmentManager(), holder.adapter.memoryOptionsFragment.getTag());
    }
}
