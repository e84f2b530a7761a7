/*
 * Toggles the like on a trip in a friend-feed row: it sends unlike_trip or like_trip through
 * NewFriendFeedTwoAdapter.sendLikeRequest and swaps the row's like icon.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.R;

public final class LikeToggleClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder;
    public final TripBean trip;

    public LikeToggleClickListener(NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder, TripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        // The liked count and the id are strings, so both must parse as integers or parseInt
        // throws NumberFormatException; only a value of 1 counts as liked.
        if (Integer.parseInt(trip.getIs_liked_count()) == 1) {
            NewFriendFeedTwoAdapter.sendLikeRequest(holder.adapter,
                    holder.getAdapterPosition(),
                    Integer.parseInt(trip.getId()),
                    "unlike_trip");
            // The icon is replaced right after the request call, without waiting for its outcome.
            holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhen));
        } else {
            NewFriendFeedTwoAdapter.sendLikeRequest(holder.adapter,
                    holder.getAdapterPosition(),
                    Integer.parseInt(trip.getId()),
                    "like_trip");
            holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhblc));
        }
    }
}
