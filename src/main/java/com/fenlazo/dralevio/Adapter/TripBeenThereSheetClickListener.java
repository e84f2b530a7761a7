/*
 * Opens the adapter's been-there bottom sheet for the tapped trip, handing over the adapter's
 * context and the trip's id as text.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

public final class TripBeenThereSheetClickListener implements View.OnClickListener {

    public final TripsFeedGridAdapter.AllMemoryHolder holder;

    public TripBeenThereSheetClickListener(TripsFeedGridAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.adapter.trips.get(holder.getAdapterPosition()).getId();
        // The trip is read at the adapter position with no offset, and its id is passed as a
        // string.
        holder.adapter.showBottonSheetBeenThere(holder.adapter.context, new StringBuilder().
                append(holder.adapter.trips.get(holder.getAdapterPosition()).getId()).append("").toString());
    }
}
