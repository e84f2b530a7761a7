/*
 * Toggles the like on an audio memory in the friend feed. The model's liked count picks the
 * action: 1 sends "unlike_trip" through FriendFeedAdapter.requestMemoryLikes, and any other value
 * sends "like_trip". In both cases the like image is switched right after that call returns,
 * without waiting for the server's reply.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Fragment.MemoryDataModel;
import com.fenlazo.dralevio.R;

public final class FriendFeedLikeClickListener3 implements View.OnClickListener {
    public final FriendFeedAdapter.AudioMemoryViewHolder holder;
    public final MemoryDataModel model;

    public FriendFeedLikeClickListener3(FriendFeedAdapter.AudioMemoryViewHolder audioMemoryViewHolder, MemoryDataModel memoryDataModel) {
        this.holder = audioMemoryViewHolder;
        this.model = memoryDataModel;
    }

    @Override
    public final void onClick(View view) {
        // Only exactly 1 counts as liked, so 0, or any larger value, takes the like path below.
        if (this.model.getIsLikedCount() == 1) {
            FriendFeedAdapter.AudioMemoryViewHolder holder = this.holder;
            FriendFeedAdapter.requestMemoryLikes(holder.adapter, holder.getAdapterPosition(), this.model.getId(), "unlike_trip");
            FriendFeedAdapter.AudioMemoryViewHolder holder2 = this.holder;
            holder2.likeImage.setImageDrawable(holder2.adapter.context.getDrawable(R.drawable.ic_idea_bulb_empty));
            return;
        }
        FriendFeedAdapter.AudioMemoryViewHolder holder3 = this.holder;
        FriendFeedAdapter.requestMemoryLikes(holder3.adapter, holder3.getAdapterPosition(), this.model.getId(), "like_trip");
        FriendFeedAdapter.AudioMemoryViewHolder holder4 = this.holder;
        holder4.likeImage.setImageDrawable(holder4.adapter.context.getDrawable(R.drawable.ic_idea_bulb_full));
    }
}
