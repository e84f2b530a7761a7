/*
 * Handles a tap on a trip's "been there" control in a friends feed row. It flips the trip's own
 * flag between "1" and "0", swaps the icon and moves the user count through TripBeenThereUtils. It
 * then logs an analytics event, rewrites the label from the trip, refreshes the row and sends the
 * new state to the server through the adapter. The holder and the trip are the same objects the
 * adapter binds, so every change here is made on the shared data.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import app.network3.TripBeenThereUtils;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import tripdata.TripAllDataFormatter;

public final class BeenThereClickListener8 implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder;
    public final TripAllData trip;

    public BeenThereClickListener8(MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder, TripAllData trip) {

        this.holder = holder;
        this.trip = trip;
    }

    // Toggles the "been there" state of the trip and reports it.
    @Override
    public final void onClick(View it) {
        String s = "";
        // The flag is stored as text, and parseInt throws on null or non-numeric values, which
        // nothing here catches. Only exactly 1 counts as "been there", so "0" or "2" both take the
        // else branch.
        if (Integer.parseInt(this.trip.getBeen_there_count()) == 1) {
            this.trip.setBeen_there_count("0");
            this.holder.beenThereImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_unfill));
            // The count is only lowered when it is above zero. A count of "0" is passed on
            // unchanged instead of becoming -1.
            if (Integer.parseInt(trip.getBeen_there_user_count()) > 0) {
                TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(trip.getBeen_there_user_count()) - 1, "", trip);
            } else {

                TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(trip.getBeen_there_user_count()), "", trip);
            }

            s = "not_been_there";
        } else {
            this.holder.beenThereImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_fill));
            this.trip.setBeen_there_count("1");
            // A count of "4" is passed as 5.
            TripBeenThereUtils.updateBeenThereCount(Integer.parseInt(this.trip.getBeen_there_user_count()) + 1, "", trip);
            s = "been_there";
        }

        String userName = "";
        String userId = "";

        // Only the reads of the user's name and id are guarded. If one fails, the event is still
        // sent with whatever was read, or with empty strings.
        try {
            if (this.trip.getUserBean() != null) {
                userName = "" + this.trip.getUserBean().getName();
                userId = "" + this.trip.getUserBean().getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringBuilder builder = StringBuilderHelper.startWith("");
        MyUtils.FirebaseAnalyticsActionventBeenThere(holder.adapter.analytics, s, "Trip_BeenThere_Post"
                , TripAllDataFormatter.format(this.trip, builder), userName, userId);

        // The count is read back from the trip after updateBeenThereCount, so the label shows
        // whatever that call left there, for example "Been there 5".
        this.holder.beenThereText.setText(StringBuilderHelper.startWith("Been there ").append(trip.getBeen_there_user_count()).toString());
        this.holder.adapter.notifyItemChanged(this.holder.getAdapterPosition(), this.holder.adapter.getItemCount());
        MyFriendsFiveAdapternew adapter = this.holder.adapter;
        this.holder.getAdapterPosition();
        // s is "been_there" or "not_been_there", matching the branch taken above. The trip id must
        // parse as an int.
        MyFriendsFiveAdapternew.sendTripLike(adapter, Integer.parseInt(this.trip.getId()), s);
    }
}
