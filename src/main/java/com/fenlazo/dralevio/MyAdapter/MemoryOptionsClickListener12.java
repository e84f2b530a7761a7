/*
 * Opens the options sheet for the video memory in the tapped row, passing its id, its position and
 * the type tag v. The fragment is shown through the hosting activity's fragment manager.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class MemoryOptionsClickListener12 implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.VideoViewHolder holder;

    public MemoryOptionsClickListener12(MyTripTimeLineGridAdater.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Taps on a row that is being removed or is not yet laid out report NO_POSITION, and
        // indexing the list with it would fail.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MemoryOptionsFragment fragment = new MemoryOptionsFragment(holder.adapter.memories.get(holder.getAdapterPosition()).getId(),holder.getAdapterPosition(),"v");
        // The context is cast to the timeline activity, so this listener works only inside that
        // activity; any other context throws ClassCastException.
        fragment.show(((TripTimeLineActivity)holder.adapter.context).getSupportFragmentManager(), fragment.getTag());
    }
}
