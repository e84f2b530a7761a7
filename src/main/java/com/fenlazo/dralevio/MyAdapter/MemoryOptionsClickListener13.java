/*
 * Opens MemoryOptionsFragment for the trending video memory in the tapped row. It passes the
 * memory id, the row position and the type "v".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class MemoryOptionsClickListener13 implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryVideoViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The click is skipped when the holder has no bound position, because both the item lookup
        // and the position argument need one.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment(""+this.holder.adapter.items.get(this.holder.getAdapterPosition()).getExploreMemoryBean().getId() ,this.holder.getAdapterPosition() , "v");
        // The context must be a HomeActivity, or this cast throws ClassCastException.
        memoryOptionsFragment.show(((HomeActivity)this.holder.adapter.context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
    }

    public MemoryOptionsClickListener13( MyTrendingAdapter.MemoryVideoViewHolder holder) {
        this.holder = holder;
    }
}
