/*
 * Shows the memory options bottom sheet for the tapped explore row, identifying the memory by its
 * id and adapter position, with the type marker "v".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

public final class ExploreMemoryOptionsClickListener2 implements View.OnClickListener {
    public final MyExploreAdapter.VideoViewHolder holder;

    @Override
    public final void onClick(View it) {
        // Reads the row at the holder's current adapter position, so the holder must be bound. The
        // id becomes a string by concatenation.
        MemoryOptionsFragment bottomSheetFragment = new MemoryOptionsFragment("" + holder.adapter.exploreItems.
                get(holder.getAdapterPosition()).getExploreMemoryBean().getId(), holder.getAdapterPosition(), "v");
        // The cast requires the adapter's context to be a HomeActivity.
        bottomSheetFragment.show(((HomeActivity)holder.adapter.context).getSupportFragmentManager(), bottomSheetFragment.getTag());
    }
    public ExploreMemoryOptionsClickListener2(MyExploreAdapter.VideoViewHolder holder){
        this.holder = holder;
    }

}
