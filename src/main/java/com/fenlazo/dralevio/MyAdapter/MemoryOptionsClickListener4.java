/*
 * Shows the MemoryOptionsFragment bottom sheet for the memory in a trending audio row, identified
 * by the explore memory id of the item at the holder's current position.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import androidx.recyclerview.widget.RecyclerView;

// Show the memory options bottom sheet.
public final class MemoryOptionsClickListener4 implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryAudioViewHolder holder;

    public MemoryOptionsClickListener4(MyTrendingAdapter.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        // getAdapterPosition() is -1 once the holder is unbound, and the click is then ignored.
        MemoryOptionsFragment bottomSheetFragment = new MemoryOptionsFragment("" + holder.adapter.items.get(holder.getAdapterPosition()).getExploreMemoryBean().getId(), holder.getAdapterPosition(), "a");
        // The adapter's context is cast to HomeActivity to get its fragment manager, so any other
        // hosting context throws ClassCastException.
        bottomSheetFragment.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), bottomSheetFragment.getTag());
    }
}
