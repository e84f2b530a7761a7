/*
 * Shows the memory options bottom sheet for the tapped image row of the explore list, hosted by
 * HomeActivity.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class MemoryOptionsClickListener7 implements View.OnClickListener {
    public final NewMyExploreAdapter.ImagesViewHolder holder;

    public MemoryOptionsClickListener7(NewMyExploreAdapter.ImagesViewHolder imagesViewHolder) {
        this.holder = imagesViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // NO_POSITION means the row is not bound to an item, e.g. while it is being removed;
        // returning here avoids items.get(-1).
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        NewMyExploreAdapter.ImagesViewHolder imagesViewHolder = this.holder;
        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment("" + imagesViewHolder.adapter.items.get(imagesViewHolder.getAdapterPosition()).getTripMemoryBean().getId(), this.holder.getAdapterPosition(), "i");
        // Casting the context to HomeActivity throws ClassCastException if the adapter was built
        // with another context.
        memoryOptionsFragment.show(((HomeActivity) this.holder.adapter.context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
    }
}
