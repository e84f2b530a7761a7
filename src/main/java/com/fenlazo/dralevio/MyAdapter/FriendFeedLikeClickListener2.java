/*
 * Toggles a like on a friend-feed trip memory. The stored liked flag decides whether
 * sendLikeRequest is asked to unlike or to like, for this row's position and trip id. Neither the
 * model nor the icon is changed in this method.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class FriendFeedLikeClickListener2 implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryImageViewHolder holder;
    public final TripMemoryBean trip;

    @Override
    public final void onClick(View v) {
        // The liked flag is stored as text. parseInt throws NumberFormatException if the flag is
        // null or not numeric, and any number other than 1 counts as not liked.
        if (Integer.parseInt(this.trip.getIs_liked_count()) == 1) {
            NewFriendFeedTwoAdapter.MemoryImageViewHolder memoryImageViewHolder = this.holder;
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or rebound.
            NewFriendFeedTwoAdapter.sendLikeRequest(memoryImageViewHolder.adapter, memoryImageViewHolder.getAdapterPosition(), Integer.parseInt(this.trip.getId()), "unlike_trip");
            return;
        }
        NewFriendFeedTwoAdapter.MemoryImageViewHolder memoryImageViewHolder = this.holder;
        NewFriendFeedTwoAdapter.sendLikeRequest(memoryImageViewHolder.adapter, memoryImageViewHolder.getAdapterPosition(), Integer.parseInt(this.trip.getId()), "like_trip");
    }

    public FriendFeedLikeClickListener2(NewFriendFeedTwoAdapter.MemoryImageViewHolder memoryImageViewHolder, TripMemoryBean tripMemoryBean) {
        this.holder = memoryImageViewHolder;
        this.trip = tripMemoryBean;
    }
}
