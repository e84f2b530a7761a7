/*
 * Shows the options bottom sheet for a memory in the trending list. The sheet is built from the
 * memory's id as a string, the row's position and "i", and is shown on HomeActivity's fragment
 * manager.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

public final class MemoryOptionsClickListener8 implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryImagesViewHolder holder;

    public MemoryOptionsClickListener8(MyTrendingAdapter.MemoryImagesViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // NO_POSITION means the row no longer maps to an item, and returning here keeps items.get
        // from receiving -1.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MemoryOptionsFragment addFragment = new MemoryOptionsFragment(
                holder.adapter.items.get(holder.getAdapterPosition()).getExploreMemoryBean().getId() + "", holder.getAdapterPosition(), "i");
        // The cast needs the adapter's context to be a HomeActivity; any other context throws
        // ClassCastException.
        FragmentManager fm = ((HomeActivity) holder.adapter.context).getSupportFragmentManager();
        addFragment.show(fm, addFragment.getTag());
    }
}
