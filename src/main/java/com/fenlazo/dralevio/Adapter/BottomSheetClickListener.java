/*
 * Tapping a trip row makes the owning adapter show its bottom sheet for that trip. The trip comes
 * from the adapter's list at the holder's current position, and its id is turned into text by
 * joining it to an empty string.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.View;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final TripsFeedAllAddAdapter.TripViewHolder holder;

    @Override
    public final void onClick(View view) {
        TripsFeedAllAddAdapter adapter = this.holder.adapter;
        Context context = adapter.context;
        adapter.showBottonSheet(context, "" + holder.adapter.trips.get(holder.getAdapterPosition()).getId());
    }

    public BottomSheetClickListener(TripsFeedAllAddAdapter.TripViewHolder holder) {
        this.holder = holder;
    }
}
