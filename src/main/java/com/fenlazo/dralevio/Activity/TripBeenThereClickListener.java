/*
 * Opens the been-there bottom sheet for the trip in the clicked row, passing the adapter's context
 * and the trip id as text. The row is found through the holder's current adapter position. Any
 * exception, such as a position of -1 for an unbound row, is caught and printed.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Context;
import android.view.View;

public final class TripBeenThereClickListener implements View.OnClickListener {

    public final SingleTripsFeedAdapterTwo.AllMemoryHolder holder;

    public TripBeenThereClickListener(SingleTripsFeedAdapterTwo.AllMemoryHolder receiver) {
        this.holder = receiver;
    }

    @Override
    public final void onClick(View view) {

        try {
            this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getId();
            SingleTripsFeedAdapterTwo adapter = this.holder.adapter;
            Context context = adapter.context;
            StringBuilder tripIdBuilder = new StringBuilder();
            // Appending the id and an empty string makes it a String whatever its type; an id of
            // 42 becomes "42".
            adapter.showBottonSheetBeenThere(context, tripIdBuilder.append(this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getId()).append("").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
