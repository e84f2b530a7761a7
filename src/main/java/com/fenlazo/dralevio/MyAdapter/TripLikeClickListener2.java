/*
 * Toggles a like on a trip post in a friends feed row, updating the screen before the server call.
 * A tap flips the icon, the liked flag and the "Fly High" count on the model. It then logs an
 * analytics event with the action and the post author's name and id, refreshes the count text and
 * the row, and finally sends the action through MyFriendsFiveAdapter.sendPingLikeUnlike.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripLikeClickListener2 implements View.OnClickListener {
    public final MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder;
    public final TripAllData trip;

    public TripLikeClickListener2(MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public void onClick(View v) {
        String action = "";
        // A liked flag of 1 means unlike; any other number means like, and a non-numeric flag
        // throws NumberFormatException.
        if (Integer.parseInt(trip.getIs_liked_count()) == 1) {

            //--this post is already liked by this user so unlike bt hitting like api for second count--//
            holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhen));

            trip.setIs_liked_count("0");
            action = "unlike_trip";

            // The count never goes below zero when unliking: "3" becomes "2", while "0" stays "0".
            if (Integer.parseInt(trip.getFligh_high_count()) > 0) {
                trip.setFligh_high_count((Integer.parseInt(trip.getFligh_high_count()) - 1) + "");
            } else {
                trip.setFligh_high_count(Integer.parseInt(trip.getFligh_high_count()) + "");
            }

        } else {
            //--count number of Like in this post & update the field
            //--this post is not yet liked by this user yet so like it now by hitting like api for first time--//
            holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhblc));

            trip.setIs_liked_count("1");
            action = "like_trip";

            // Liking adds one: "5" becomes "6".
            trip.setFligh_high_count((Integer.parseInt(trip.getFligh_high_count()) + 1) + "");

        }
        String userName = "";
        // Both values start empty and stay empty when the trip has no user bean, so the analytics
        // call gets strings rather than nulls.
        String userId = "";
        try {
            if (trip.getUserBean() != null) {
                userName = userName + trip.getUserBean().getName();
                userId = userId + trip.getUserBean().getId();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        FirebaseAnalytics analytics = holder.adapter.analytics;
        // The event is logged before the server request, so it records the tap whatever the
        // request's outcome.
        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, action,
                "Trip_Less_Post", "" + trip.getId(), userName, userId);

        // The label is set straight from the updated model so the new count shows at once.
        holder.likesText.setText("Fly High " + trip.getFligh_high_count());
        holder.adapter.notifyItemChanged(holder.getAdapterPosition(), holder.adapter.getItemCount());
        // The request goes out after the model and views have changed, so the UI does not wait on
        // the server's reply.
        MyFriendsFiveAdapter.sendPingLikeUnlike(holder.adapter, Integer.parseInt(trip.getId()), action + "");
    }
}
