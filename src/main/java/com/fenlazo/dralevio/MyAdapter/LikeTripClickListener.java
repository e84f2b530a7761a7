/*
 * Toggles the like state of a trip shown in a friends feed row. It updates the model, the row's
 * icon and count text, logs an analytics event, and then sends the like or unlike to the server
 * through NewMyFriendsFiveAdapter.sendTripLike. Both the liked flag and the fly-high count are
 * strings read with Integer.parseInt, so a non-numeric liked flag throws NumberFormatException
 * before anything is changed.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

// Like/unlike a trip: flips is_liked_count (a string "1"/"0"), updates the
// fly-high count (never below 0) and reports the action.
public final class LikeTripClickListener implements View.OnClickListener {
    public final TripAllData trip;
    public final NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder;

    public LikeTripClickListener(NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        String action;
        trip.getIs_liked_count();

        if (Integer.parseInt(trip.getIs_liked_count()) == 1) {
            trip.setIs_liked_count("0");
            holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhen));
            // Example: a count of 5 becomes 4, while a count of 0 is passed through unchanged, so
            // unliking never yields -1.
            if (Integer.parseInt(trip.getFligh_high_count()) > 0) {
                counters.FlyHighCounter.updateCount(Integer.parseInt(trip.getFligh_high_count()) - 1, "", trip);
            } else {
                counters.FlyHighCounter.updateCount(Integer.parseInt(trip.getFligh_high_count()), "", trip);
            }
            action = "unlike_trip";
        } else {
            holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhblc));
            trip.setIs_liked_count("1");
            counters.FlyHighCounter.updateCount(Integer.parseInt(trip.getFligh_high_count()) + 1, "", trip);
            action = "like_trip";
        }

        String username = "";
        String id = "";

        // If getName throws, both strings stay empty; if getId throws, the name is kept and the id
        // stays empty. Either way the exception is only printed.
        try {
            if (trip.getUserBean() != null) {
                username = username + trip.getUserBean().getName();
                id = id + trip.getUserBean().getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyUtils.FirebaseAnalyticsActionventLikeUnlike(holder.adapter.analytics, action, "Trip_More_Post", tripdata.TripAllDataFormatter.format(trip, android.support.v4.media.StringBuilderHelper.startWith("")), username, id);
        // The label is built from the trip's count as read after updateCount, for example Fly High
        // 4.
        holder.likesText.setText(android.support.v4.media.StringBuilderHelper.startWith("Fly High ").append(trip.getFligh_high_count()).toString());
        holder.adapter.notifyItemChanged(holder.getAdapterPosition(), holder.adapter.getItemCount());
        holder.getAdapterPosition();
        // The server request goes out last, after the local state and the row have already been
        // changed.
        NewMyFriendsFiveAdapter.sendTripLike(holder.adapter, Integer.parseInt(trip.getId()), action);
    }
}
