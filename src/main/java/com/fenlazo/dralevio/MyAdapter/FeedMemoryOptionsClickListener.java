package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import androidx.recyclerview.widget.RecyclerView;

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
        // The position is read at click time. If the row has left the adapter, it is -1 and the
        // click is ignored. "v" is passed as the type argument.
        int position = this.holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment("" + this.holder.adapter.friendFeedItems.get(position).getTripMemoryBean().getId(), position, "v");
        // The context must be a HomeActivity.
        memoryOptionsFragment.show(((HomeActivity) this.holder.adapter.context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
    }
}
