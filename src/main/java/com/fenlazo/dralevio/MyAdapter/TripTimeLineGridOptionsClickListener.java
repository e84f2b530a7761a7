/*
 * Shows the memory options bottom sheet for a tapped timeline grid image row. It passes the
 * memory's id, its adapter position and the type marker "i".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

public final class TripTimeLineGridOptionsClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder;

    @Override
    public final void onClick(View it) {
        MemoryOptionsFragment bottomSheetFragment = new MemoryOptionsFragment(holder.adapter.memoryList.
                get(holder.getAdapterPosition()).getId(), holder.getAdapterPosition(), "i");
        // The cast requires the adapter's context to be a TripTimeLineActivity, so this listener
        // works only inside that screen.
        bottomSheetFragment.show(((TripTimeLineActivity)holder.adapter.context).getSupportFragmentManager(), bottomSheetFragment.getTag());
    }
    public TripTimeLineGridOptionsClickListener(MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder){
        this.holder = holder;
    }

}
