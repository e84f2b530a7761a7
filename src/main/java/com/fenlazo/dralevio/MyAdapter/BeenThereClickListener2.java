/*
 * Click handler for a trip row in the explore list that asks the row's adapter to show its
 * been-there bottom sheet for that trip.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class BeenThereClickListener2 implements View.OnClickListener {
    public final MyExploreFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    public BeenThereClickListener2(MyExploreFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        trip.getId();
        // The trip id is passed as text by concatenating it onto an empty string, together with
        // the adapter's context.
        holder.adapter.showBottonSheetBeenThere(holder.adapter.context, "" + trip.getId());
    }
}
