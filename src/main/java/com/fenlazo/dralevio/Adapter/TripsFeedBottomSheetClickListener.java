/*
 * Passes the clicked trip's id, as text, together with the adapter's context, to
 * TripsFeedAllAddAdapter.showBottonSheet.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.View;

public final class TripsFeedBottomSheetClickListener implements View.OnClickListener {
    public final TripsFeedAllAddAdapter.TripViewHolder holder;

    public TripsFeedBottomSheetClickListener(TripsFeedAllAddAdapter.TripViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        TripsFeedAllAddAdapter tripsFeedAllAddAdapter = this.holder.adapter;
        Context context = tripsFeedAllAddAdapter.context;
        StringBuilder sb = new StringBuilder();
        // The empty prefix changes nothing; the builder only converts the id to a string, so id 7
        // becomes "7".
        sb.append("");
        sb.append(this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getId());
        tripsFeedAllAddAdapter.showBottonSheet(context, sb.toString());
    }
}
