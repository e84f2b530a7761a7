/*
 * Toggles the "Fly High" like on a trip card when it is tapped. It flips the bean's is_liked_count
 * between "0" and "1", swaps the icon, and passes the adjusted total to
 * FlyHighCounter.updateCount. It then logs a like or unlike event to Firebase, rewrites the label,
 * rebinds the row, and sends the action through the adapter's sendPingLike.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import counters.FlyHighCounter;
import tripdata.TripAllDataFormatter;

public final class FlyHighToggleListener implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.AllMemoryHolderTwo holder;
    public final TripAllData bean;

    public FlyHighToggleListener(MyFriendsFiveAdapternew.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.holder = allMemoryHolderTwo;
        this.bean = tripAllData;
    }

    @Override
    public final void onClick(View view) {
        String action;
        this.bean.getIs_liked_count();
        // A liked count of 1 means the user already likes the trip, so the tap unlikes it; any
        // other number likes it. Both counts are strings parsed with Integer.parseInt, so a
        // non-numeric value throws.
        if (Integer.parseInt(this.bean.getIs_liked_count()) == 1) {
            action = "unlike_trip";
            this.bean.setIs_liked_count("0");
            this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.flyhblc));
            // The total is lowered only when it is above zero. Unliking at "3" passes 2, but at
            // "0" it passes 0. Liking at "3" passes 4.
            if (Integer.parseInt(this.bean.getFligh_high_count()) > 0) {
                FlyHighCounter.updateCount(Integer.parseInt(this.bean.getFligh_high_count()) - 1, "", this.bean);
            } else {
                FlyHighCounter.updateCount(Integer.parseInt(this.bean.getFligh_high_count()), "", this.bean);
            }
        } else {
            this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.flyhen));
            this.bean.setIs_liked_count("1");
            FlyHighCounter.updateCount(Integer.parseInt(this.bean.getFligh_high_count()) + 1, "", this.bean);
            action = "like_trip";
        }
        // If reading the user bean throws, userId becomes "" while userName keeps any value set
        // before the failure.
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
        MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics, action, "Trip_More_Post", TripAllDataFormatter.format(this.bean, builder), userName, userId);
        // The label uses the bean's fly-high count as read here, after the counter update above.
        this.holder.likesText.setText(android.support.v4.media.StringBuilderHelper.startWith("Fly High ").append(this.bean.getFligh_high_count()).toString());
        // The item count is passed as the change payload, so RecyclerView routes this row's rebind
        // to the payload form of onBindViewHolder.
        this.holder.adapter.notifyItemChanged(this.holder.getAdapterPosition(), Integer.valueOf(this.holder.adapter.getItemCount()));
        MyFriendsFiveAdapternew.AllMemoryHolderTwo allMemoryHolderTwo = this.holder;
        MyFriendsFiveAdapternew myFriendsFiveAdapternew = allMemoryHolderTwo.adapter;
        allMemoryHolderTwo.getAdapterPosition();
        // The action sent matches the one logged above, and the trip id must parse as an integer.
        MyFriendsFiveAdapternew.sendPingLike(myFriendsFiveAdapternew, Integer.parseInt(this.bean.getId()), action);
    }
}
