/*
 * Toggles the "been there" mark on a trip row. It flips the trip's own flag between "1" and "0"
 * and moves the shown user count by one. It then updates the icon and label, logs an analytics
 * event, redraws the row and sends the action for the trip id through the adapter. The trip object
 * is changed in place before the row is redrawn.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import android.support.v4.media.StringBuilderHelper;
import app.network3.TripBeenThereUtils;
import tripdata.TripAllDataFormatter;

public final class BeenThereClickListener6 implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.AllMemoryHolderTwo holder;
    public final TripAllData tripData;

    public BeenThereClickListener6(MyFriendsFiveAdapternew.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.holder = allMemoryHolderTwo;
        this.tripData = tripAllData;
    }

    @Override
    public final void onClick(View view) {
        String action;
        String userName = "";
        // Both counts are kept as strings and parsed on each click. A non-numeric flag throws
        // NumberFormatException here, before any state or view has changed.
        if (Integer.parseInt(this.tripData.getBeen_there_count()) == 1) {
            this.tripData.setBeen_there_count("0");
            this.holder.beenThereImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.been_there_unfill));
            // Unmarking never takes the count below zero: 3 becomes 2, while 0 is written back as
            // 0.
            if (Integer.parseInt(this.tripData.getBeen_there_user_count()) > 0) {
                TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(this.tripData.getBeen_there_user_count()) - 1, "", this.tripData);
            } else {
                TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(this.tripData.getBeen_there_user_count()), "", this.tripData);
            }
            action = "not_been_there";
        } else {
            this.holder.beenThereImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.been_there_fill));
            this.tripData.setBeen_there_count("1");
            // Marking always adds one, so a count of 3 becomes 4.
            TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(this.tripData.getBeen_there_user_count()) + 1, "", this.tripData);
            action = "been_there";
        }
        // userName and userId stay "" when the trip has no user bean or reading it throws. The
        // exception is only printed, so logging and the server call still run.
        String userId = "";
        try {
            if (this.tripData.getUserBean() != null) {
                userName = "" + this.tripData.getUserBean().getName();
                userId = "" + this.tripData.getUserBean().getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyUtils.FirebaseAnalyticsActionventBeenThere(this.holder.adapter.analytics, action, "Trip_BeenThere_Post", TripAllDataFormatter.format(this.tripData, StringBuilderHelper.startWith("")), userName, userId);
        // The label is built after the count update, so it shows the new value, for example "Been
        // there 4".
        this.holder.beenThereText.setText(StringBuilderHelper.startWith("Been there ").append(this.tripData.getBeen_there_user_count()).toString());
        this.holder.adapter.notifyItemChanged(this.holder.getAdapterPosition(), Integer.valueOf(this.holder.adapter.getItemCount()));
        MyFriendsFiveAdapternew adapter = this.holder.adapter;
        this.holder.getAdapterPosition();
        // The same action string that was logged, "been_there" or "not_been_there", is sent with
        // the trip id parsed from its string form.
        MyFriendsFiveAdapternew.sendTripLike(adapter, Integer.parseInt(this.tripData.getId()), action);
    }
}
