/*
 * Opens TripTimeLineActivity for the clicked trip in the favourites grid. It puts the trip's id
 * into the intent as "trip_id" before starting it from the adapter's context.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;

import app.callbacks.TripExtras;

public final class TripTimelineClickListener2 implements View.OnClickListener {
    public final TripsFeedFavouriteGridAdapter.AllMemoryHolder holder;

    public TripTimelineClickListener2(TripsFeedFavouriteGridAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent tripItem = new Intent(holder.adapter.context, TripTimeLineActivity.class);

        // This builder starts empty and is only filled inside appendIdAndPutExtra.
        StringBuilder tripIdBuilder = new StringBuilder();
        // The trip is read at click time by the holder's current position, so it matches the list
        // as it stands when tapped.
        TripExtras.appendIdAndPutExtra(holder.adapter.trips.get(holder.getAdapterPosition()), tripIdBuilder, "", tripItem, "trip_id");
        holder.adapter.context.startActivity(tripItem);
    }

}
