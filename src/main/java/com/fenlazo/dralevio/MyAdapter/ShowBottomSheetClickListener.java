/*
 * Opens the adapter's bottom sheet for a trip when a row view is clicked, passing the trip id as
 * text.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class ShowBottomSheetClickListener implements View.OnClickListener {
    public final TripAllData trip;
    public final MyFriendsFiveAdapternew.AllMemoryHolderTwo holder;

    public ShowBottomSheetClickListener(MyFriendsFiveAdapternew.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View it) {
        this.trip.getId();
        MyFriendsFiveAdapternew adapter = this.holder.adapter;
        Context context = adapter.context;
        // Concatenation with an empty string makes the id text, so 42 becomes "42".
        String tripId = ""+this.trip.getId();
        adapter.showBottonSheet(context, tripId);
    }
}
