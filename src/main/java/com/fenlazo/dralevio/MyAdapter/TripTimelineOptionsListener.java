/*
 * Shows the memory options sheet for the tapped audio row of the second trip timeline grid, hosted
 * by TripTimeLineActivity.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class TripTimelineOptionsListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder;

    public TripTimelineOptionsListener(MyTripTimeLineGridAdater2.MemoryAudioViewHolder memoryAudioViewHolder) {
        this.holder = memoryAudioViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // An unbound row reports NO_POSITION (-1); returning here avoids memoryList.get(-1).
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MyTripTimeLineGridAdater2.MemoryAudioViewHolder memoryAudioViewHolder = this.holder;
        // The memory at the current position supplies the id as returned, along with that position
        // and the type "a".
        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment(memoryAudioViewHolder.adapter.memoryList.get(memoryAudioViewHolder.getAdapterPosition()).getId(), this.holder.getAdapterPosition(), "a");
        // The cast requires the adapter's context to be a TripTimeLineActivity.
        memoryOptionsFragment.show(((TripTimeLineActivity) this.holder.adapter.context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
    }
}
