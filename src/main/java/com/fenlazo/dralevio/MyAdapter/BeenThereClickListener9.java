/*
 * Toggles a trip's been-there mark from a trending-feed row. It flips the trip's own flag between
 * "1" and "0", swaps the icon and adjusts the user count through TripBeenThereUtils. It then logs
 * an analytics event, refreshes the row and sends the change through
 * MyTrendingFiveAdapter.beenThere.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import app.network3.TripBeenThereUtils;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class BeenThereClickListener9 implements View.OnClickListener {

    public final MyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;


    @Override
    public final void onClick(View view) {
        // type ends as "been_there" or "not_been_there" and is reused for the analytics event, the
        // label and the request.
        String type = "";

        // A flag of 1 means the trip is marked now, so this click unmarks it; any other number
        // marks it. A non-numeric flag throws NumberFormatException here.
        if (Integer.parseInt(trip.getBeen_there_count()) == 1) {
            type = "not_been_there";
            trip.setBeen_there_count("0");
            holder.beenThereIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_unfill));
            // The count is only lowered when above zero, so a count of 0 stays 0 instead of
            // becoming -1; a count of 3 becomes 2.
            if(Integer.parseInt(trip.getBeen_there_user_count())>0) {
                TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(trip.getBeen_there_user_count()) - 1, "", trip);
            }else {
                TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(trip.getBeen_there_user_count()), "", trip);

            }

        } else {
            type = "been_there";
            holder.beenThereIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_fill));
            trip.setBeen_there_count("1");
            // For example, a user count of 4 is passed on as 5.
            TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(trip.getBeen_there_user_count()) + 1, "", trip);

        }

        //analytics
        String owner_name ="";
        String owner_id = "";
        // Owner name and id stay empty when the trip has no user bean. Any exception while reading
        // them is printed, and the event is still logged.
        try {
            if (trip.getUserBean() != null) {
                owner_name = "" + trip.getUserBean().getName();
                owner_id = "" + trip.getUserBean().getId();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        MyUtils.FirebaseAnalyticsActionventBeenThere(holder.adapter.analytics,type, "Trip_BeenThere_Post", "" + trip.getId(), owner_name, owner_id);

        // The label is "Been there " followed by whatever user count the trip holds after the
        // update call has returned.
        this.holder.beenThereText.setText(type.equals("been_there") ? "Been there " + trip.getBeen_there_user_count() : "Been there "+trip.getBeen_there_user_count());
        // Rebinds only this row, with the item count passed as the change payload.
        holder.adapter.notifyItemChanged(this.holder.getAdapterPosition(), holder.adapter.getItemCount());
        holder.getAdapterPosition();
        // The trip id must be numeric. The request goes out after the local flag and icon already
        // show the new state.
        MyTrendingFiveAdapter.beenThere(holder.adapter, Integer.parseInt(trip.getId()), type);

    }

    public BeenThereClickListener9(MyTrendingFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }
}
