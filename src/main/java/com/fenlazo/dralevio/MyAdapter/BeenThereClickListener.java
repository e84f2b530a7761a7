/*
 * On tap, asks the holder's adapter to show its been-there bottom sheet for the trip of the data
 * bound to this listener.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class BeenThereClickListener implements View.OnClickListener {
    public final TripAllData data;
    public final MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder;

    public BeenThereClickListener(MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        data.getId();

        // Appending empty text turns the id into its String form, so an id of 42 becomes "42".
        String tripId = data.getId() + "";

        holder.adapter.showBottonSheetBeenThere(holder.adapter.context, tripId);

    }
}
