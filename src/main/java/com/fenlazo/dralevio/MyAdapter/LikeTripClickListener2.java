/*
 * Sends a like or unlike request for a trip memory in the friend feed video row through
 * NewFriendFeedTwoAdapter.sendLikeRequest; this listener changes neither the bean nor an icon
 * itself.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class LikeTripClickListener2 implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryVideoViewHolder holder;
    public final TripMemoryBean bean;

    @Override
    public final void onClick(View view) {
        // Exactly 1 after parsing means liked and sends "unlike_trip"; any other number sends
        // "like_trip". The holder's current adapter position goes along with the request.
        if (Integer.parseInt(bean.getIs_liked_count()) == 1) {
            NewFriendFeedTwoAdapter.MemoryVideoViewHolder holder = this.holder;
            NewFriendFeedTwoAdapter.sendLikeRequest(holder.adapter, holder.getAdapterPosition(), Integer.parseInt(bean.getId()), "unlike_trip");
        } else {
            NewFriendFeedTwoAdapter.MemoryVideoViewHolder holder = this.holder;
            NewFriendFeedTwoAdapter.sendLikeRequest(holder.adapter, holder.getAdapterPosition(), Integer.parseInt(bean.getId()), "like_trip");
        }
    }

    public LikeTripClickListener2(NewFriendFeedTwoAdapter.MemoryVideoViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
