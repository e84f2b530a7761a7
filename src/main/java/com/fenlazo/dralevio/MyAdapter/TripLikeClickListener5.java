/*
 * Likes or unlikes a trip in the friend feed when it is tapped. It sends the request through
 * FriendFeedAdapter.requestTripLikes and sets the bulb icon at once.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.R;

public final class TripLikeClickListener5 implements View.OnClickListener {
    public final FriendFeedAdapter.TripViewHolder holder;
    public final TripsDataModel model;

    public TripLikeClickListener5(FriendFeedAdapter.TripViewHolder tripViewHolder, TripsDataModel tripsDataModel) {
        this.holder = tripViewHolder;
        this.model = tripsDataModel;
    }

    @Override
    public final void onClick(View view) {
        // Only a count of exactly 1 is treated as liked. The model itself is not changed here, so
        // the next tap still sees the old count unless the request updates it.
        if (this.model.getIsLikeCount() == 1) {
            FriendFeedAdapter.requestTripLikes(this.holder.adapter, this.holder.getAdapterPosition(), this.model.getId(), "unlike_trip");
            this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_empty));
            return;
        }
        FriendFeedAdapter.requestTripLikes(this.holder.adapter, this.holder.getAdapterPosition(), this.model.getId(), "like_trip");
        this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_full));
    }
}
