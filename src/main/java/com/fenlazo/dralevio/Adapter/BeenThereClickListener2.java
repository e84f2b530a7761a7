/*
 * On a tap, looks up the trip at the holder's current adapter position and passes its id, as a
 * string, with the adapter context to showBottonSheetBeenThere.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

public final class BeenThereClickListener2 implements View.OnClickListener {
    public final TripsFeedFavouriteGridAdapter.AllMemoryHolder holder;

    public BeenThereClickListener2(TripsFeedFavouriteGridAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.trips.get(holder.getAdapterPosition()).getId();
        holder.adapter.showBottonSheetBeenThere(holder.adapter.context, holder.adapter.trips.get(holder.getAdapterPosition()).getId() + "");
    }
}
