/*
 * Opens the holder's bottom sheet for a trip when it is tapped, passing the trip id as a string.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.TripBean;

public final class TripBottomSheetClickListener6 implements View.OnClickListener {
    public final NewMyExploreAdapter.NewUnspecifiedViewHolder holder;
    public final TripBean trip;

    public TripBottomSheetClickListener6(NewMyExploreAdapter.NewUnspecifiedViewHolder newUnspecifiedViewHolder, TripBean tripBean) {
        this.holder = newUnspecifiedViewHolder;
        this.trip = tripBean;
    }

    @Override
    public final void onClick(View view) {
        // The id is turned into a string by appending it to a StringBuilder, so a number such as
        // 42 is passed as "42".
        this.holder.showBottonSheet(this.holder.adapter.context, new StringBuilder().append(this.trip.getId()).toString());
    }
}
