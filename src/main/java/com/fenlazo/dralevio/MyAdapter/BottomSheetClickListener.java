/*
 * Shows a bottom sheet for the tapped trip in the trending list. The click reaches the holder's
 * owning NewMyTrendingFiveAdapter and calls showBottonSheet with that adapter's context and the
 * trip id as text.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final TripAllData tripData;
    public final NewMyTrendingFiveAdapter.AllMemoryHolderTwo viewHolder;

    public BottomSheetClickListener(NewMyTrendingFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.viewHolder = allMemoryHolderTwo;
        this.tripData = tripAllData;
    }

    @Override
    public final void onClick(View view) {
        NewMyTrendingFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo = this.viewHolder;
        NewMyTrendingFiveAdapter newMyTrendingFiveAdapter = allMemoryHolderTwo.adapter;
        // The trip comes from the object bound when the listener was built, not from a lookup by
        // adapter position.
        newMyTrendingFiveAdapter.showBottonSheet(allMemoryHolderTwo.adapter.context, "" + this.tripData.getId());
    }
}
