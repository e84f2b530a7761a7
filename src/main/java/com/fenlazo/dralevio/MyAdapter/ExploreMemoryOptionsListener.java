/*
 * Opens the options bottom sheet for an image memory in the explore list. The memory id, as text,
 * and the holder's position go to MemoryOptionsFragment with the code "i", and the sheet is shown
 * on the HomeActivity's fragment manager, which requires the adapter's context to be a
 * HomeActivity.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

public final class ExploreMemoryOptionsListener implements View.OnClickListener {
    public final MyExploreAdapter.ImageViewHolder holder;

    public ExploreMemoryOptionsListener(MyExploreAdapter.ImageViewHolder imageViewHolder) {
        this.holder = imageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // NO_POSITION (-1) means the item is no longer bound, so exploreItems.get would throw
        // without this early return.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MyExploreAdapter.ImageViewHolder holder = this.holder;
        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment(holder.adapter.exploreItems.get(holder.getAdapterPosition()).getExploreMemoryBean().getId() + "", this.holder.getAdapterPosition(), "i");
        FragmentManager supportFragmentManager = ((HomeActivity) this.holder.adapter.context).getSupportFragmentManager();
        memoryOptionsFragment.show(supportFragmentManager, memoryOptionsFragment.getTag());
    }
}
