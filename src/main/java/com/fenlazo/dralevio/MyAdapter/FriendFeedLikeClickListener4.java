/*
 * Toggles a like on a video memory in the friend feed. The model's liked count picks an unlike or
 * a like request through the adapter, and the bulb icon is switched at once to match.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Fragment.MemoryDataModel;
import com.fenlazo.dralevio.R;

public final class FriendFeedLikeClickListener4 implements View.OnClickListener {
    public final MemoryDataModel model;
    public final FriendFeedAdapter.VideoMemoryViewHolder holder;

    @Override
    public final void onClick(View it) {
        // Only a count of exactly 1 counts as liked. Any other value, including 0, sends
        // "like_trip".
        if (model.getIsLikedCount() == 1) {
            FriendFeedAdapter.requestMemoryLikes(holder.adapter, holder.getAdapterPosition(), model.getId(), "unlike_trip");
            // The icon changes before any reply arrives, and this method does not update the model
            // itself.
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_empty));

        } else {
            FriendFeedAdapter.requestMemoryLikes(holder.adapter, holder.getAdapterPosition(), model.getId(), "like_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_full));
        }
    }
    public FriendFeedLikeClickListener4(FriendFeedAdapter.VideoMemoryViewHolder holder,MemoryDataModel model){
        this.holder = holder;
        this.model = model;
    }

}
