/*
 * Opens the adapter's bottom sheet for a trip, passing the adapter's context and the trip id.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripBottomSheetClickListener4 implements View.OnClickListener {
    public final MyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    public TripBottomSheetClickListener4(MyTrendingFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        // Concatenating with "" turns the id into a String whatever type getId returns.
        holder.adapter.showBottonSheet(holder.adapter.context, "" + trip.getId());
    }
}
