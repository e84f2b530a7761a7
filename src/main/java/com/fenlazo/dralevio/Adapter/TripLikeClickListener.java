/*
 * Toggles a like on the trip in a TripsFeedGridAdapter row. On click it reads the trip user's name
 * and id for analytics, then picks unlike_trip or like_trip from the trip's isLikeCount. It logs
 * that action through MyUtils with the owner's FirebaseAnalytics, sends the matching request with
 * TripsFeedGridAdapter.sendLikeRequest, and swaps the like icon. Each read goes through the
 * holder's current adapter position into the owner's trips list.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import android.support.v4.media.StringBuilderHelper;

public final class TripLikeClickListener implements View.OnClickListener
{
    public final TripsFeedGridAdapter.AllMemoryHolder holder;
    
    @Override
    public final void onClick(final View view) {
        // name starts empty because the catch does not reset it. userId is assigned in each branch
        // and in the catch, so it is definitely set before the analytics call.
        String name = "";
        String userId;
        try {
            if (this.holder.owner.trips.get(this.holder.getAdapterPosition()).getTripUser() != null) {
                // Concatenating with "" turns a null name or id into the text null rather than a
                // null reference.
                name = "" + this.holder.owner.trips.get(this.holder.getAdapterPosition()).getTripUser().getName();
                userId = "" + this.holder.owner.trips.get(this.holder.getAdapterPosition()).getTripUser().getUserId();
            }
            else {
                name = "";
                userId = "";
            }
        }
        catch (Exception ex) {
            // Any exception while reading the user, such as a failed list lookup, is printed. name
            // then keeps its earlier value, and userId becomes empty.
            ex.printStackTrace();
            userId = "";
        }
        // The user's own like (isLikeCount) of exactly 1 sends unlike_trip, and any other value
        // sends like_trip.
        if (this.holder.owner.trips.get(this.holder.getAdapterPosition()).getIsLikeCount() == 1) {
            final FirebaseAnalytics analytics = this.holder.owner.analytics;
            final StringBuilder tripId = StringBuilderHelper.startWith("");
            tripId.append(this.holder.owner.trips.get(this.holder.getAdapterPosition()).getId());
            MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, "unlike_trip", "Trip_Less_Post", tripId.toString(), name, userId);
            TripsFeedGridAdapter.sendLikeRequest(this.holder.owner, this.holder.getAdapterPosition(), this.holder.owner.trips.get(this.holder.getAdapterPosition()).getId(), "unlike_trip");
            // The icon is swapped right after the request call; this method does not check the
            // request's outcome first.
            this.holder.likeIcon.setImageDrawable(this.holder.owner.context.getDrawable(R.drawable.flyhblc));
            return;
        }
        final FirebaseAnalytics analytics2 = this.holder.owner.analytics;
        final StringBuilder tripId = StringBuilderHelper.startWith("");
        tripId.append(this.holder.owner.trips.get(this.holder.getAdapterPosition()).getId());
        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics2, "like_trip", "Trip_Less_Post", tripId.toString(), name, userId);
        TripsFeedGridAdapter.sendLikeRequest(this.holder.owner, this.holder.getAdapterPosition(), this.holder.owner.trips.get(this.holder.getAdapterPosition()).getId(), "like_trip");
        this.holder.likeIcon.setImageDrawable(this.holder.owner.context.getDrawable(R.drawable.flyhen));
    }

    public TripLikeClickListener(TripsFeedGridAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }
}
