package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Opens the memory options sheet for the tapped image in the timeline grid.
 */
public final class GridMemoryOptionsClickListener2 implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.ImageViewHolder holder;

    public GridMemoryOptionsClickListener2(MyTripTimeLineGridAdater.ImageViewHolder imageViewHolder) {
        this.holder = imageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        // The position is read at click time. If the row has left the adapter, it is -1 and the
        // click is ignored. "i" is passed as the type argument.
        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment(this.holder.adapter.memories.get(this.holder.getAdapterPosition()).getId(), this.holder.getAdapterPosition(), "i");
        // The context must be a TripTimeLineActivity.
        memoryOptionsFragment.show(((TripTimeLineActivity) this.holder.adapter.context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
    }
}
