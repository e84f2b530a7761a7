/*
 * Shows the adapter's trip options bottom sheet for the trip captured when the listener was built.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

/**
 * Opens the trip options bottom sheet for the clicked trip.
 */
public final class TripOptionsClickListener3 implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder;
    public final TripAllData trip;

    public TripOptionsClickListener3(MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public void onClick(View view) {
        // The trip id is converted to a String by concatenating it with the empty string before it
        // goes to showBottonSheet.
        String tripID = trip.getId() + "";
        holder.adapter.showBottonSheet(holder.adapter.context, tripID);
    }
}
