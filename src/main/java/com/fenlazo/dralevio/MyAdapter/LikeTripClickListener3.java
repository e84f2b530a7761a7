/*
 * Sends a like or unlike for a trip from an explore row. It picks the action from the trip's
 * current liked flag and leaves the request and any UI update to
 * NewMyExploreAdapter.sendTripLikeRequest.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.TripBean;

public final class LikeTripClickListener3 implements View.OnClickListener {
    public final NewMyExploreAdapter.TripViewHolder holder;
    public final TripBean trip;

    @Override
    public final void onClick(View view) {
        // A flag of 1 means liked, so the click unlikes; any other number likes. Both the flag and
        // the trip id must parse as integers.
        if(Integer.parseInt(trip.getIs_liked_count()) == 1){
            NewMyExploreAdapter.TripViewHolder holder = this.holder;
            NewMyExploreAdapter.sendTripLikeRequest(holder.adapter, holder.getAdapterPosition(), Integer.parseInt(trip.getId()), "unlike_trip");
        }else {
            NewMyExploreAdapter.TripViewHolder holder = this.holder;
            NewMyExploreAdapter.sendTripLikeRequest(holder.adapter, holder.getAdapterPosition(), Integer.parseInt(trip.getId()), "like_trip");
        }
    }

    public LikeTripClickListener3(NewMyExploreAdapter.TripViewHolder holder, TripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }
}
