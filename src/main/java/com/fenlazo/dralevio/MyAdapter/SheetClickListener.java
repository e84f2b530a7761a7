/*
 * Click handler that asks the holder's NewMyFriendsFiveAdapter to show its bottom sheet for the
 * bound trip, passing the adapter's own context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class SheetClickListener implements View.OnClickListener {
    public final NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData tripData;

    public SheetClickListener(NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData tripData) {
        this.holder = holder;
        this.tripData = tripData;
    }

    @Override
    public final void onClick(View it) {
        this.tripData.getId();
        NewMyFriendsFiveAdapter adapter = this.holder.adapter;
        // Concatenation with "" turns the trip id into text; a null id becomes "null".
        adapter.showBottonSheet(adapter.context, "" + this.tripData.getId());
    }
}
