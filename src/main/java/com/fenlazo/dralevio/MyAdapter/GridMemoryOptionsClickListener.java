/*
 * Opens the memory options bottom sheet for the tapped video row of the grid timeline. It passes
 * the memory's id, the row's position and the "v" flag.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class GridMemoryOptionsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // getAdapterPosition returns NO_POSITION while a row is being removed or is not yet laid
        // out. Returning here keeps memoryList.get from being called with -1.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment(holder.adapter.memoryList.get(holder.getAdapterPosition()).getId(), holder.getAdapterPosition(), "v");
        // The cast requires the adapter's context to be a TripTimeLineActivity; any other host
        // throws ClassCastException.
        memoryOptionsFragment.show(((TripTimeLineActivity)holder.adapter.context).getSupportFragmentManager(),
                memoryOptionsFragment.getTag());
    }

    public GridMemoryOptionsClickListener( MyTripTimeLineGridAdater2.MemoryVideoViewHolder memoryVideoViewHolder) {
        super();
        holder = memoryVideoViewHolder;
    }

    public final MyTripTimeLineGridAdater2.MemoryVideoViewHolder holder;
}
