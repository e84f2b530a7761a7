/*
 * Toggles a trip's been-there mark on tap: flips tripData's been_there_count between "1" and "0",
 * swaps the icon and passes the adjusted user count to TripBeenThereUtils.updateBeenThereCount. It
 * then logs a Firebase Analytics event naming the toggle and the trip owner, refreshes the label
 * and the row, and sends the toggle through MyExploreFiveAdapter.sendBeenThereToggle.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.network3.TripBeenThereUtils;

public final class ExploreBeenThereClickListener implements View.OnClickListener {


    public final MyExploreFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData tripData;

    public ExploreBeenThereClickListener(MyExploreFiveAdapter.AllMemoryHolderTwo holder, TripAllData data) {
        this.holder = holder;
        this.tripData = data;
    }

    @Override
    public final void onClick(View view) {
        String toggle;
        // Only a count of exactly 1 counts as marked; any other number takes the marking branch,
        // and Integer.parseInt throws NumberFormatException if the stored text is not a whole
        // number.
        if (Integer.parseInt(tripData.getBeen_there_count()) == 1) {
            toggle = "not_been_there";
            tripData.setBeen_there_count("0");
            holder.beenThereIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_unfill));

            // never let the user count go below zero
            if (Integer.parseInt(tripData.getBeen_there_user_count()) > 0) {
                // With a user count of "5" this passes 4, while a count of "0" falls to the else
                // branch and passes 0 unchanged.
                TripBeenThereUtils.updateBeenThereCount(
                        Integer.parseInt(tripData.getBeen_there_user_count()) - 1, "", tripData);
            } else {
                TripBeenThereUtils.updateBeenThereCount(
                        Integer.parseInt(tripData.getBeen_there_user_count()), "", tripData);
            }


        } else {
            toggle = "been_there";
            holder.beenThereIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_fill));
            tripData.setBeen_there_count("1");

            // With a user count of "5" this passes 6.
            TripBeenThereUtils.updateBeenThereCount(
                    Integer.parseInt(tripData.getBeen_there_user_count()) + 1, "", tripData);
        }

        String name = "";
        String id = "";
        // An exception while reading the owner is printed and the event is still logged with
        // whatever name and id were filled before it.
        try {
            if (tripData.getUserBean() != null) {
                name = tripData.getUserBean().getName() + "";
                id = tripData.getUserBean().getId() + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        FirebaseAnalytics analytics = holder.adapter.analytics;
        MyUtils.FirebaseAnalyticsActionventBeenThere(analytics, toggle, "Trip_BeenThere_Post", tripData.getId() + "", name, id);



        // The label reads the user count back from tripData after the update call.
        holder.beenThereText.setText("Been there " + tripData.getBeen_there_user_count());
        holder.adapter.notifyItemChanged(holder.getAdapterPosition(), holder.adapter.getItemCount());
        holder.getAdapterPosition();
        MyExploreFiveAdapter.sendBeenThereToggle(holder.adapter, Integer.parseInt(tripData.getId()), toggle);
    }
}
