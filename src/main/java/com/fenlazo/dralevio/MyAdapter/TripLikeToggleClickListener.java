/*
 * Toggles a trip's like state. It flips the like icon and the liked flag, adjusts the "Fly High"
 * counter, logs the action to Firebase Analytics, redraws the row and sends the like or unlike to
 * the server. Counts and the flag are stored as numeric Strings and parsed on each click. The
 * screen is updated first, and the server call comes last.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripLikeToggleClickListener implements View.OnClickListener {
    public final TripAllData tripData;
    public final MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder;

    public TripLikeToggleClickListener(MyFriendsFiveAdapternew.NewUnspecifiedViewHolder newUnspecifiedViewHolder, TripAllData tripAllData) {
        this.holder = newUnspecifiedViewHolder;
        this.tripData = tripAllData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String action;
        MyFriendsFiveAdapternew.NewUnspecifiedViewHolder newUnspecifiedViewHolder = this.holder;
        String userName = "";
        String userId = "";
        TripAllData tripAllData = this.tripData;
        // Only "1" counts as liked, and any other number is treated as unliked. A non-numeric
        // value throws NumberFormatException.
        if (Integer.parseInt(tripAllData.getIs_liked_count()) == 1) {
            newUnspecifiedViewHolder.likeImage.setImageDrawable(newUnspecifiedViewHolder.adapter.context.getDrawable(R.drawable.flyhblc));
            tripAllData.setIs_liked_count("0");
            // Never let the counter drop below zero
            if (Integer.parseInt(tripAllData.getFligh_high_count()) > 0) {
                // Example: a count of "5" becomes "4".
                tripAllData.setFligh_high_count((Integer.parseInt(tripAllData.getFligh_high_count()) - 1) + "");
            } else {
                // Writes the same value back, so "0" stays "0".
                tripAllData.setFligh_high_count(Integer.parseInt(tripAllData.getFligh_high_count()) + "");
            }
            action = "unlike_trip";
        } else {
            newUnspecifiedViewHolder.likeImage.setImageDrawable(newUnspecifiedViewHolder.adapter.context.getDrawable(R.drawable.flyhen));
            tripAllData.setIs_liked_count("1");
            // Example: a count of "4" becomes "5".
            tripAllData.setFligh_high_count((Integer.parseInt(tripAllData.getFligh_high_count()) + 1) + "");
            action = "like_trip";
        }
        // When the trip has no user bean, the name and id stay empty strings. Any exception here
        // is printed and the defaults are kept.
        try {
            if (tripAllData.getUserBean() != null) {
                userName = "" + tripAllData.getUserBean().getName();
                userId = "" + tripAllData.getUserBean().getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FirebaseAnalytics firebaseAnalytics = newUnspecifiedViewHolder.adapter.analytics;
        StringBuilder sb = new StringBuilder("");
        sb.append(tripAllData.getId());
        // Logs the action, the "Trip_Less_Post" type, the trip id and the poster's name and id.
        MyUtils.FirebaseAnalyticsActionventLikeUnlike(firebaseAnalytics, action, "Trip_Less_Post", sb.toString(), userName, userId);
        // Shows the updated count, for example "Fly High 5".
        newUnspecifiedViewHolder.likesText.setText("Fly High " + tripAllData.getFligh_high_count());
        // Passing the item count as a payload makes this a partial change for the holder's
        // position.
        newUnspecifiedViewHolder.adapter.notifyItemChanged(newUnspecifiedViewHolder.getAdapterPosition(), Integer.valueOf(newUnspecifiedViewHolder.adapter.getItemCount()));
        newUnspecifiedViewHolder.getAdapterPosition();
        // The trip id must parse as an int, or this throws NumberFormatException before the server
        // is called.
        MyFriendsFiveAdapternew.sendPingLike(newUnspecifiedViewHolder.adapter, Integer.parseInt(tripAllData.getId()), "" + action);
    }
}
