package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

/**
 * A named OnClickListener class for the "been there" options button; opens
 * the "been there" bottom sheet for the trip's id.
 */
public final class BeenThereClickListener4 implements View.OnClickListener {
    public final NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    public BeenThereClickListener4(NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public void onClick(View view) {
        // The id is sent as text, so a null id becomes "null".
        String tripID = trip.getId() + "";
        // The sheet is opened by the adapter, using its own context.
        holder.adapter.showBottonSheetBeenThere(holder.adapter.context, tripID);
    }
}
