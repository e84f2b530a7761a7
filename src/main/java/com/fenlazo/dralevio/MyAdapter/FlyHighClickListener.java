/*
 * Toggles the fly-high like of a trip in a friends list row. It flips the trip's liked flag and
 * icon and moves the trip's fly-high count through FlyHighCounter. It then logs the action with
 * Firebase Analytics and redraws the count text and the row. Finally it pings the server through
 * the adapter with the chosen action.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import counters.FlyHighCounter;
import tripdata.TripAllDataFormatter;

public final class FlyHighClickListener implements View.OnClickListener {
    public final TripAllData trip;
    public final MyFriendsFiveAdapter.AllMemoryHolderTwo holder;

    public FlyHighClickListener(MyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View it) {
        this.trip.getIs_liked_count();
        String action = "";
        // The liked flag and the count are stored as strings and parsed here, and a non-numeric
        // value throws with nothing in this method to catch it.
        if(Integer.parseInt(trip.getIs_liked_count())==1){
            trip.setIs_liked_count("0");
            holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhen));
            // Unliking lowers the count by one but not below zero, so 3 becomes 2 while 0 stays 0.
            // Liking, below, raises 3 to 4.
            if(Integer.parseInt(trip.getFligh_high_count())>0)
                FlyHighCounter.updateCount(Integer.parseInt(trip.getFligh_high_count())-1,"",this.trip);
            else
                FlyHighCounter.updateCount(Integer.parseInt(trip.getFligh_high_count()),"",this.trip);
            action ="unlike_trip";
        } else {
            holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhblc));
            this.trip.setIs_liked_count("1");
           FlyHighCounter.updateCount(Integer.parseInt(trip.getFligh_high_count())+1,"",this.trip);
            action ="like_trip"; 
        }
        String name="";
        String userId = "";
        // Without a user bean, the name and id stay empty strings for the analytics event.
        try {
            if (  trip.getUserBean()!=null){
                name+=trip.getUserBean().getName();
                userId += "" + trip.getUserBean().getId();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        FirebaseAnalytics analytics = holder.adapter.analytics;
        StringBuilder tripInfoBuilder = android.support.v4.media.StringBuilderHelper.startWith("");
        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, action, "Trip_More_Post", TripAllDataFormatter.format(this.trip, tripInfoBuilder), name, userId);
        // The text reads the count back from the trip after the counter update.
        holder.likesText.setText(android.support.v4.media.StringBuilderHelper.startWith("Fly High ").append(this.trip.getFligh_high_count()).toString());
        holder.adapter.notifyItemChanged(holder.getAdapterPosition(),holder.adapter.getItemCount());
        MyFriendsFiveAdapter adapter = holder.adapter;
        holder.getAdapterPosition();
        // The server ping comes last, after the row already shows the new state.
        MyFriendsFiveAdapter.sendPingLikeUnlike(adapter, Integer.parseInt(trip.getId()), action);
    }
}
