/*
 * Asks the trending adapter to show its "been there" bottom sheet for the trip bound to this row.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class ShowBeenThereSheetClickListener2 implements View.OnClickListener {
    public final MyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    public ShowBeenThereSheetClickListener2(MyTrendingFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }
    @Override
    public final void onClick(View v) {
        trip.getId();
        // The sheet is keyed by the trip id, converted to a String, and uses the adapter's own
        // context.
        holder.adapter.showBottonSheetBeenThere(holder.adapter.context, new StringBuilder().append(trip.getId()).append("").toString());
    }
}
