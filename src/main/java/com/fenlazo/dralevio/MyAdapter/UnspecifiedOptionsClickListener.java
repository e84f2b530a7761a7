/*
 * Asks the MyFriendsFiveAdapter to show its options bottom sheet for the trip bound to an
 * unspecified-type row.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class UnspecifiedOptionsClickListener implements View.OnClickListener {
    public final MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder;
    public final TripAllData tripData;

    @Override
    public final void onClick(View view) {
        tripData.getId();
        // The trip id is passed as a String, so an id of 12 becomes "12".
        this.holder.adapter.showBottonSheet(holder.adapter.context, "" + tripData.getId());
    }

    public UnspecifiedOptionsClickListener( MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder,  TripAllData tripData) {
        this.holder = holder;
        this.tripData = tripData;
    }
}
