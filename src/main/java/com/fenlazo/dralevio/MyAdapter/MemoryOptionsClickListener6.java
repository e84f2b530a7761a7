package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class MemoryOptionsClickListener6 implements View.OnClickListener {
    public final FriendFeedAdapter.ImageMemoryViewHolder holder;

    public MemoryOptionsClickListener6(FriendFeedAdapter.ImageMemoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        // The memory id is taken from the adapter's feed at the current position. A removed row
        // gives -1 and the click is ignored.
        MemoryOptionsFragment memoryOptionsFragment = new MemoryOptionsFragment("" + holder.adapter.feedItems.get(holder.getAdapterPosition()).getMemoryData().getId(), holder.getAdapterPosition(), "i");
        // The cast requires the adapter to be hosted by HomeActivity.
        memoryOptionsFragment.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), memoryOptionsFragment.getTag());
    }
}
