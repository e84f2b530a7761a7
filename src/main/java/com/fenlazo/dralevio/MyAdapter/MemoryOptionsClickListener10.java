/*
 * Opens the memory options bottom sheet for the video memory at this row of the friend feed,
 * passing its id, the row position and "v".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class MemoryOptionsClickListener10 implements View.OnClickListener {
    public final FriendFeedAdapter.VideoMemoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        // A row not bound to an adapter position reports NO_POSITION, and returning here keeps the
        // list lookup from using it.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MemoryOptionsFragment planDialog = new MemoryOptionsFragment("" + holder.adapter.feedItems.get(holder.getAdapterPosition()).getMemoryData().getId(), holder.getAdapterPosition(),"v");

        // The adapter context must be a HomeActivity, or the cast throws.
        planDialog.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), planDialog.getTag());

    }

    public MemoryOptionsClickListener10(FriendFeedAdapter.VideoMemoryViewHolder holder) {
        this.holder = holder;
    }
}
