/*
 * Toggles the current user's "been there" mark on a trip card when it is tapped. It flips the
 * bean's been_there_count between "0" and "1", swaps the icon, and passes the adjusted total to
 * TripBeenThereUtils.updateBeenThereCount. It then logs a Firebase event with the poster's name
 * and id, rewrites the count label, asks the adapter to rebind the row, and sends the action to
 * the server through the adapter's sendBeenThere.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.network3.TripBeenThereUtils;
import tripdata.TripAllDataFormatter;

public final class BeenThereClickListener10 implements View.OnClickListener {
    public final NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData bean;

    public BeenThereClickListener10(NewMyFriendsFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.holder = allMemoryHolderTwo;
        this.bean = tripAllData;
    }

    @Override
    public final void onClick(View view) {
        String action = "";
        // A count of 1 means the trip is already marked, so the tap unmarks it; any other number
        // marks it. The count is a string, so a non-numeric value makes Integer.parseInt throw at
        // this check.
        if (Integer.parseInt(this.bean.getBeen_there_count()) == 1) {
            action = "not_been_there";
            this.bean.setBeen_there_count("0");
            this.holder.beenThereIcon.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.been_there_unfill));
            // The total is lowered only when it is above zero. Unmarking at "5" passes 4, but at
            // "0" it passes 0, so the total never goes negative.
            if (Integer.parseInt(this.bean.getBeen_there_user_count()) > 0) {
                TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(this.bean.getBeen_there_user_count()) - 1, "", this.bean);
            } else {
                TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(this.bean.getBeen_there_user_count()), "", this.bean);
            }
        } else {
            this.holder.beenThereIcon.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.been_there_fill));
            this.bean.setBeen_there_count("1");
            TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(this.bean.getBeen_there_user_count()) + 1, "", this.bean);
            action = "been_there";
        }
        // If reading the user bean throws, userId falls back to "" while userName keeps whatever
        // was set before the failure.
        String userName = "";
        String userId;
        try {
            if (this.bean.getUserBean() != null) {
                userName = new StringBuilder().append(this.bean.getUserBean().getName()).append("").toString();
                userId = new StringBuilder().append(this.bean.getUserBean().getId()).append("").toString();
            } else {
                userName = "";
                userId = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            userId = "";
        }
        FirebaseAnalytics analytics = this.holder.adapter.analytics;
        StringBuilder builder = android.support.v4.media.StringBuilderHelper.startWith("");
        MyUtils.FirebaseAnalyticsActionventBeenThere(analytics, action, "Trip_BeenThere_Post", TripAllDataFormatter.format(this.bean, builder), userName, userId);
        // The label is built from the bean's user count as read here, after the update call above.
        this.holder.beenThereText.setText(android.support.v4.media.StringBuilderHelper.startWith("Been there ").append(this.bean.getBeen_there_user_count()).toString());
        // A non-null payload makes RecyclerView call the payload form of onBindViewHolder for this
        // row; the payload here is the adapter's item count.
        this.holder.adapter.notifyItemChanged(this.holder.getAdapterPosition(), Integer.valueOf(this.holder.adapter.getItemCount()));
        NewMyFriendsFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo = this.holder;
        NewMyFriendsFiveAdapter newMyFriendsFiveAdapter = allMemoryHolderTwo.adapter;
        allMemoryHolderTwo.getAdapterPosition();
        // The trip id string must parse as an integer, and the action sent is the same one logged
        // to analytics above.
        NewMyFriendsFiveAdapter.sendBeenThere(newMyFriendsFiveAdapter, Integer.parseInt(this.bean.getId()), action);
    }
}
