package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;

/**
 * Opens the memory options sheet for a video memory in the friend feed.
 */
public final class FeedMemoryOptionsClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryVideoViewHolder holder;

    public FeedMemoryOptionsClickListener(NewFriendFeedTwoAdapter.MemoryVideoViewHolder memoryVideoViewHolder) {
        this.holder = memoryVideoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time. If the row has left the adapter, it is -1 and get()
        // throws. "v" is passed as the type argument.
        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment("" + this.holder.adapter.friendFeedItems.get(this.holder.getAdapterPosition()).getTripMemoryBean().getId(), this.holder.getAdapterPosition(), "v");
        // The context must be a HomeActivity.
        memoryOptionsFragment.show(((HomeActivity) this.holder.adapter.context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
    }
}
