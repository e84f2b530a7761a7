/*
 * Toggles the like on an image memory in the friend feed: it sends "like_trip" or "unlike_trip"
 * through FriendFeedAdapter.requestMemoryLikes with the current adapter position, then shows the
 * full or empty bulb.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Fragment.MemoryDataModel;
import com.fenlazo.dralevio.R;

public final class MemoryLikeClickListener2 implements View.OnClickListener {
    public final FriendFeedAdapter.ImageMemoryViewHolder holder;
    public final MemoryDataModel model;

    @Override
    public final void onClick(View view) {
        // The count is compared as an int; exactly 1 means liked, and any other value, e.g. 0 or
        // 2, takes the like branch.
        if (this.model.getIsLikedCount() == 1) {
            FriendFeedAdapter.ImageMemoryViewHolder imageMemoryViewHolder = this.holder;
            FriendFeedAdapter.requestMemoryLikes(imageMemoryViewHolder.adapter, imageMemoryViewHolder.getAdapterPosition(), this.model.getId(), "unlike_trip");
            // The icon is swapped after the request call; this listener never writes the model.
            this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_empty));
        } else {
            FriendFeedAdapter.ImageMemoryViewHolder imageMemoryViewHolder2 = this.holder;
            FriendFeedAdapter.requestMemoryLikes(imageMemoryViewHolder2.adapter, imageMemoryViewHolder2.getAdapterPosition(), this.model.getId(), "like_trip");
            this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_full));
        }
    }

    public MemoryLikeClickListener2(FriendFeedAdapter.ImageMemoryViewHolder holder, MemoryDataModel model) {
        this.holder = holder;
        this.model = model;
    }
}
