/*
 * Opens the memory options bottom sheet for the tapped video row of the trip timeline. It passes
 * the memory's id, the row's position and the "v" flag, and shows the sheet through the host
 * activity's fragment manager.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

public final class MemoryOptionsClickListener5 implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // A row that is being removed or is not yet bound reports NO_POSITION. Returning here
        // stops tripMemories.get from receiving -1.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        // The position is read at tap time, so the id and position passed to the sheet describe
        // the same row.
        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment(holder.adapter.tripMemories.get(holder.getAdapterPosition()).getId(), holder.getAdapterPosition(), "v");
        // The adapter is hosted by TripTimeLineActivity or ViewMemoryActivity; either shows the sheet.
        memoryOptionsFragment.show(((AppCompatActivity) holder.adapter.context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
    }

    public MemoryOptionsClickListener5(MyTripTimeLineAdater.VideoViewHolder videoViewHolder) {
        super();
        this.holder = videoViewHolder;
    }

    public final MyTripTimeLineAdater.VideoViewHolder holder;
}
