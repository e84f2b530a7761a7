/*
 * Opens MemoryOptionsFragment for the tapped audio memory, passing the memory id from the
 * adapter's current item, the row position and "a".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class ExploreMemoryOptionsClickListener implements View.OnClickListener {

    public final MyExploreAdapter.AudioViewHolder holder;

    public ExploreMemoryOptionsClickListener(MyExploreAdapter.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // An unbound holder reports NO_POSITION, which would break the list lookup below, so the
        // tap is ignored.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        String memoryId = ""+ holder.adapter.exploreItems.get(holder.getAdapterPosition()).getExploreMemoryBean().getId();
        MemoryOptionsFragment fullscreenFragment = new MemoryOptionsFragment(memoryId, holder.getAdapterPosition(), "a");
        // The context must be a HomeActivity, or the cast throws ClassCastException.
        fullscreenFragment.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), fullscreenFragment.getTag());

    }

}
