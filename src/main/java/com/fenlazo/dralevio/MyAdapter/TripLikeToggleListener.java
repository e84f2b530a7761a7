/*
 * Click handler that toggles the like on a trip card in the local data first, then sends it to the
 * server. It flips the trip's liked flag and count, updates the icon and label, logs the action to
 * analytics and refreshes the row. Only then does it call MyExploreFiveAdapter.sendTripLikeToggle.
 * The flag and the count are kept as strings on TripAllData, so every step parses them with
 * Integer.parseInt.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripLikeToggleListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData tripData;

    public TripLikeToggleListener(MyExploreFiveAdapter.AllMemoryHolderTwo holder, TripAllData tripData) {
        this.holder = holder;
        this.tripData = tripData;
    }

    @Override
    public final void onClick(View it) {
        String counter;
        String counter2;
        // Only a flag of exactly 1 counts as liked; any other number takes the like branch. A
        // non-numeric flag throws NumberFormatException before anything changes.
        if (Integer.parseInt(this.tripData.getIs_liked_count()) == 1) {
            counter = "0";
            this.tripData.setIs_liked_count(counter);
            this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.flyhblc));
            // The count is kept from going below zero: "5" becomes "4", but "0" stays "0".
            this.tripData.setFligh_high_count((Integer.parseInt(this.tripData.getFligh_high_count()) > 0 ? Integer.parseInt(this.tripData.getFligh_high_count()) - 1 : Integer.parseInt(this.tripData.getFligh_high_count())) + "");
            counter2 = "unlike_trip";
        } else {
            this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.flyhen));
            counter = "1";
            this.tripData.setIs_liked_count(counter);
            // Example: "4" becomes "5".
            this.tripData.setFligh_high_count((Integer.parseInt(this.tripData.getFligh_high_count()) + 1) + "");
            counter2 = "like_trip";
        }

        // Both stay empty when the trip has no user bean, and analytics then receives empty name
        // and id.
        String userId = "";
        String userId2 = "";
        try {
            if (this.tripData.getUserBean() != null) {
                userId2 = "" + this.tripData.getUserBean().getName();
                userId = "" + this.tripData.getUserBean().getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // counter2 is both the analytics action and the request type sent below, "like_trip" or
        // "unlike_trip".
        MyUtils.FirebaseAnalyticsActionventLikeUnlike(this.holder.adapter.analytics, counter2, "Trip_More_Post", "" + this.tripData.getId(), userId2, userId);
        this.holder.likesText.setText("Fly High " + this.tripData.getFligh_high_count());
        // Rebinds this row with the item count as payload; the icon and label were already set
        // directly above.
        this.holder.adapter.notifyItemChanged(this.holder.getAdapterPosition(), Integer.valueOf(this.holder.adapter.getItemCount()));
        this.holder.getAdapterPosition();
        // The trip id is parsed to int here, so a non-numeric id throws after the local flag,
        // count and views have already changed.
        MyExploreFiveAdapter.sendTripLikeToggle(this.holder.adapter, Integer.parseInt(this.tripData.getId()), counter2);
    }
}
