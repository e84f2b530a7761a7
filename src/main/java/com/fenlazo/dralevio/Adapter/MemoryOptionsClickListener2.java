/*
 * Shows MemoryOptionsFragment for the memory at the holder's current position, passing its id, the
 * position and the string "a", through the fragment manager of the adapter context cast to
 * TripTimeLineActivity.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

public final class MemoryOptionsClickListener2 implements View.OnClickListener {
    public final MyFeedShowAdapter.AudioViewHolder holder;

    public MemoryOptionsClickListener2(MyFeedShowAdapter.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // A holder with no position, such as one being removed, is ignored here, because
        // memories.get(-1) would throw.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment(holder.adapter.memories.get(holder.getAdapterPosition()).getId(), holder.getAdapterPosition(), "a");
        memoryOptionsFragment.show(((TripTimeLineActivity) holder.adapter.context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
    }
}
