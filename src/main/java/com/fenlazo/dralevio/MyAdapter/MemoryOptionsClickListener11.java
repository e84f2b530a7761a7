/*
 * Shows the memory options bottom sheet for the video row the holder is bound to when tapped.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class MemoryOptionsClickListener11 implements View.OnClickListener {
    public final NewMyExploreAdapter.VideoViewHolder holder;

    public MemoryOptionsClickListener11(NewMyExploreAdapter.VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // NO_POSITION means the holder has no current row, for example after its item was removed.
        // Indexing the list with it would throw, so the tap is ignored.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        NewMyExploreAdapter.VideoViewHolder videoViewHolder = this.holder;
        // The memory id is read at the current position and turned into text. The same position
        // and the literal "v" are passed along.
        MemoryOptionsFragment bottomSheetFragment = new MemoryOptionsFragment("" + this.holder.adapter.items.get(this.holder.getAdapterPosition()).getTripMemoryBean().getId(), videoViewHolder.getAdapterPosition(), "v");
        // The adapter context must be a HomeActivity, because its fragment manager hosts the
        // sheet; any other context throws ClassCastException.
        bottomSheetFragment.show(((HomeActivity) this.holder.adapter.context).getSupportFragmentManager(), bottomSheetFragment.getTag());
    }
}
