/*
 * Toggles the like on a trip memory from the friend feed. The bean's current like count decides
 * whether "unlike_trip" or "like_trip" is sent through NewFriendFeedTwoAdapter.sendLikeRequest,
 * together with the holder's adapter position and the numeric id.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class FriendFeedLikeClickListener implements View.OnClickListener {
    public final TripMemoryBean bean;
    public final NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder;

    @Override
    public final void onClick(View v) {
        // A count of exactly 1 means already liked, so an unlike is sent; any other number sends a
        // like, and text that is not an integer throws NumberFormatException.
        if (Integer.parseInt(bean.getIs_liked_count()) == 1) {
            NewFriendFeedTwoAdapter.sendLikeRequest(holder.adapter, holder.getAdapterPosition(), Integer.parseInt(bean.getId()), "unlike_trip");
        } else {
            NewFriendFeedTwoAdapter.sendLikeRequest(holder.adapter, holder.getAdapterPosition(), Integer.parseInt(bean.getId()), "like_trip");
        }
    }

    public FriendFeedLikeClickListener(NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
