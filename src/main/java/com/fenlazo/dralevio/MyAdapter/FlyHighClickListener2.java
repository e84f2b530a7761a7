/*
 * Handles a tap on a trip's "fly high" like control in a trending row. It flips the trip's liked
 * flag between "1" and "0", swaps the icon and moves the fly-high count through FlyHighCounter. It
 * then logs a like or unlike analytics event, rewrites the label from the trip, refreshes the row
 * and sends the action to the server through the adapter. The holder and the trip are shared with
 * the adapter, so all changes are made on the data it binds.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import counters.FlyHighCounter;
import tripdata.TripAllDataFormatter;

public final class FlyHighClickListener2 implements View.OnClickListener {
    public final MyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    public FlyHighClickListener2(MyTrendingFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {

        this.holder = holder;
        this.trip = trip;
    }

    // Toggles the "fly high" like of the trip and reports it.
    @Override
    public final void onClick(View it) {
        this.trip.getIs_liked_count();
        String action;
        // The liked flag is text, and parseInt throws on null or non-numeric input. Only exactly 1
        // counts as liked, and any other number takes the like branch.
        if (Integer.parseInt(this.trip.getIs_liked_count()) == 1) {
            this.trip.setIs_liked_count("0");
            this.holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhblc));
            // A count at zero is passed unchanged, so an unlike never drives it to -1.
            if (Integer.parseInt(trip.getFligh_high_count()) > 0) {
                FlyHighCounter.updateCount(Integer.parseInt(trip.getFligh_high_count()) - 1, "", trip);
            } else {

                FlyHighCounter.updateCount(Integer.parseInt(trip.getFligh_high_count()), "", trip);
            }
            action = "unlike_trip";
        } else {
            this.holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhen));
            this.trip.setIs_liked_count("1");
            // A count of "9" is passed as 10.
            FlyHighCounter.updateCount(Integer.parseInt(this.trip.getFligh_high_count()) + 1, "", trip);
            action = "like_trip";
        }

        String userName = "";
        String userId = "";

        // Only the user name and id reads are guarded. On failure the event goes out with whatever
        // was read, or with empty strings.
        try {
            if (this.trip.getUserBean() != null) {
                userName = "" + this.trip.getUserBean().getName();
                userId = "" + this.trip.getUserBean().getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringBuilder builder = StringBuilderHelper.startWith("");
        MyUtils.FirebaseAnalyticsActionventLikeUnlike(this.holder.adapter.analytics, action, "Trip_More_Post"
                , TripAllDataFormatter.format(this.trip, builder), userName, userId);
        // The label re-reads the count from the trip after FlyHighCounter ran, for example "Fly
        // High 10".
        this.holder.likesText.setText(StringBuilderHelper.startWith("Fly High ").append(trip.getFligh_high_count()).toString());
        this.holder.adapter.notifyItemChanged(this.holder.getAdapterPosition(), this.holder.adapter.getItemCount());
        MyTrendingFiveAdapter adapter = this.holder.adapter;
        this.holder.getAdapterPosition();
        // action is "like_trip" or "unlike_trip", matching the branch taken. The trip id must
        // parse as an int.
        MyTrendingFiveAdapter.tripLike(adapter, Integer.parseInt(this.trip.getId()), "" + action);
    }
}
