/*
 * Opens the adapter's been-there bottom sheet for the bound trip when the row view is clicked.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class BeenThereSheetClickListener2 implements View.OnClickListener {
    public final TripAllData trip;
    public final NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder;

    public BeenThereSheetClickListener2(NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View it) {
        this.trip.getId();
        NewMyFriendsFiveAdapter adapter = this.holder.adapter;
        Context context = adapter.context;
        // Concatenating with an empty string turns the id into text, so an id of 42 is passed as
        // "42".
        String tripId = "" + this.trip.getId();
        adapter.showBottonSheetBeenThere(context, tripId);
    }
}
