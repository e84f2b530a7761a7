/*
 * Toggles the viewer's "been there" mark on a trip card. The click flips the local flag and icon
 * and stores an adjusted user count through TripBeenThereUtils. It then logs the action to
 * Firebase Analytics with the trip owner's name and id, updates the label and the row, and passes
 * the new state to MyFriendsFiveAdapter.sendMuseLike. The local count and icon change before the
 * analytics and sendMuseLike calls.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import tripdata.TripAllDataFormatter;
import app.network3.TripBeenThereUtils;

public final class BeenThereClickListener7 implements View.OnClickListener {
    public final MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder;
    public final TripAllData tripData;

    public BeenThereClickListener7(MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder, TripAllData tripData) {
        this.holder = holder;
        this.tripData = tripData;
    }

    @Override
    public final void onClick(View view) {
        String actionStatus;
        // A been_there_count of 1 means the viewer has already marked the trip, so this branch
        // removes the mark, and any other number adds it. Integer.parseInt throws
        // NumberFormatException on a non-numeric count, and nothing in this method catches it.
        if (Integer.parseInt(tripData.getBeen_there_count()) == 1) {
            tripData.setBeen_there_count("0");
            holder.beenThereIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_unfill));
            int beenThereUserCount = Integer.parseInt(tripData.getBeen_there_user_count());
            // The count is lowered only when it is above zero, so a stored 0 stays at 0 rather
            // than becoming -1. For example, a count of "3" is stored as 2.
            if (beenThereUserCount > 0) {
                TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(tripData.getBeen_there_user_count()) - 1, "", tripData);
            } else {
                TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(tripData.getBeen_there_user_count()), "", tripData);
            }
            actionStatus = "not_been_there";
        } else {
            holder.beenThereIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_fill));
            tripData.setBeen_there_count("1");
            TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(tripData.getBeen_there_user_count()) + 1, "", tripData);
            actionStatus = "been_there";
        }
        String udname = "";
        String uid = "";
        // Name and id default to empty strings, and the try keeps an exception thrown by the user
        // bean from stopping the analytics log and the updates below.
        try {
            if (tripData.getUserBean() != null) {
                udname += tripData.getUserBean().getName();
                uid += tripData.getUserBean().getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FirebaseAnalytics analytics = holder.adapter.analytics;
        MyUtils.FirebaseAnalyticsActionventBeenThere(
                analytics,
                actionStatus,
                "Trip_BeenThere_Post",
                TripAllDataFormatter.format(tripData, new StringBuilder()),
                udname,
                uid
        );
        // Reads the count back from tripData, so the label shows whatever updateBeenThereCount
        // stored.
        holder.beenThereText.setText("Been there " + tripData.getBeen_there_user_count());
        holder.adapter.notifyItemChanged(holder.getAdapterPosition(), holder.adapter.getItemCount());
        holder.getAdapterPosition();
        MyFriendsFiveAdapter.sendMuseLike(holder.adapter, Integer.parseInt(tripData.getId()), actionStatus);
    }
}
