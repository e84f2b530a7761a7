package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A named OnClickListener class for the memory options button, opening the
 * {@link MemoryOptionsFragment} for the memory at the holder's position.
 */
public final class MemoryOptionsClickListener2 implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryImageViewHolder holder;

    public MemoryOptionsClickListener2(NewFriendFeedTwoAdapter.MemoryImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        // Both the id and the position come from the adapter position at click time. At -1, the
        // click is ignored.
        MemoryOptionsFragment memoryOptionsFragment = new
                MemoryOptionsFragment(
                "" + holder.adapter.friendFeedItems.get(holder.getAdapterPosition()).getTripMemoryBean().getId(),
                holder.getAdapterPosition(),
                "i"
        );
        // The cast requires the adapter's context to be a HomeActivity, otherwise it throws
        // ClassCastException.
        memoryOptionsFragment.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
    }
}
