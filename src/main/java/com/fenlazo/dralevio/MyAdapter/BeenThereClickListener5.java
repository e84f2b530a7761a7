/*
 * Handles a tap on a trip's been-there control in a MyFriendsFiveAdapter row. It flips the trip's
 * been-there flag, which is stored as the string "1" or "0", and swaps the icon to match. It then
 * hands the adjusted user count to TripBeenThereUtils and logs an analytics event with the
 * poster's name and id. Finally it refreshes the label and the row, and sends the new state
 * through MyFriendsFiveAdapter.sendMuseLike. The local model and views change before the request
 * is sent.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.network3.TripBeenThereUtils;

public final class BeenThereClickListener5 implements View.OnClickListener {
    private final MyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    private final TripAllData tripData;

    public BeenThereClickListener5(MyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData tripData) {
        this.holder = holder;
        this.tripData = tripData;
    }

    @Override
    public final void onClick(View v) {
        // Toggle the been-there state and adjust the shown user count
        String beenThereText;
        // Only a flag of exactly 1 counts as been there; 0 or any other number takes the else
        // branch. A non-numeric string makes parseInt throw, and nothing here catches it.
        if (Integer.parseInt(tripData.getBeen_there_count()) == 1) {
            tripData.setBeen_there_count("0");
            holder.beenThereIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_unfill));
            // The count is lowered only when it is above zero, so 3 becomes 2 but 0 stays 0
            // instead of going to -1.
            if (Integer.parseInt(tripData.getBeen_there_user_count()) > 0) {
                TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(tripData.getBeen_there_user_count()) - 1, "", tripData);
            } else {
                TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(tripData.getBeen_there_user_count()), "", tripData);
            }
            beenThereText = "not_been_there";
        } else {
            holder.beenThereIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_fill));
            tripData.setBeen_there_count("1");
            TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(tripData.getBeen_there_user_count()) + 1, "", tripData);
            beenThereText = "been_there";
        }

        // Both start empty and stay empty when the trip has no user bean or reading it throws, so
        // the analytics call always gets non-null strings.
        String userName = "";
        String userId = "";

        try {
            if (tripData.getUserBean() != null) {
                userName = userName + tripData.getUserBean().getName();
                userId = userId + tripData.getUserBean().getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyUtils.FirebaseAnalyticsActionventBeenThere(holder.adapter.analytics, beenThereText, "Trip_BeenThere_Post", "" + tripData.getId(), userName, userId);
        // Reads the count back from tripData after the update call, so the label shows whatever
        // that call left in the trip.
        holder.beenThereText.setText("Been there " + tripData.getBeen_there_user_count());

        holder.adapter.notifyItemChanged(holder.getAdapterPosition(), holder.adapter.getItemCount());
        holder.getAdapterPosition();
        // The trip id string must parse as an int. The action sent is the same been_there or
        // not_been_there text used for analytics.
        MyFriendsFiveAdapter.sendMuseLike(holder.adapter, Integer.parseInt(tripData.getId()), beenThereText);

    }
}
