package com.fenlazo.dralevio.Adapter;

import android.view.View;

/**
 * Shows the adapter's likes sheet for the trip in this undated row.
 */
public final class UnspecifiedTripBottomSheetClickListener implements View.OnClickListener {
    public final TripsFeedAllAddAdapter.UnspecifiedTripViewHolder holder;

    public UnspecifiedTripBottomSheetClickListener(TripsFeedAllAddAdapter.UnspecifiedTripViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.showBottonSheet(holder.adapter.context, "" + holder.adapter.trips.get(holder.getAdapterPosition()).getId());
    }
}
