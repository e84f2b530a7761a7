/*
 * Toggles a trip's like in the new friend feed by calling NewFriendFeedTwoAdapter.sendLikeRequest
 * with the holder's position and the trip id parsed from the bean. An is_liked_count of "1" sends
 * "unlike_trip", and any other number sends "like_trip". No icon is changed here. A count or id
 * that is not numeric throws from Integer.parseInt before any request is made.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.TripBean;

public final class NewFeedLikeClickListener implements View.OnClickListener {
    public final TripBean bean;
    public final NewFriendFeedTwoAdapter.TripViewHolder holder;

    public NewFeedLikeClickListener(NewFriendFeedTwoAdapter.TripViewHolder tripViewHolder, TripBean tripBean) {
        this.holder = tripViewHolder;
        this.bean = tripBean;
    }

    @Override
    public final void onClick(View view) {
        if (Integer.parseInt(this.bean.getIs_liked_count()) == 1) {
            NewFriendFeedTwoAdapter.TripViewHolder holder = this.holder;
            NewFriendFeedTwoAdapter.sendLikeRequest(holder.adapter, holder.getAdapterPosition(), Integer.parseInt(this.bean.getId()), "unlike_trip");
        } else {
            NewFriendFeedTwoAdapter.TripViewHolder holder2 = this.holder;
            NewFriendFeedTwoAdapter.sendLikeRequest(holder2.adapter, holder2.getAdapterPosition(), Integer.parseInt(this.bean.getId()), "like_trip");
        }
    }
}
