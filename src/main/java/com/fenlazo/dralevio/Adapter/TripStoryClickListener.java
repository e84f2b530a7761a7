/*
 * Opens SingleTripStoryActivity for the tapped trip. The trip at the current adapter position, an
 * empty StringBuilder, an empty string, the intent and the key "trip_id" go to
 * TripExtras.appendIdAndPutExtra, which fills the intent before it is started.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;

import app.callbacks.TripExtras;

public final class TripStoryClickListener implements View.OnClickListener {
    public final TripsFeedAllAddAdapter.TripViewHolder holder;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, SingleTripStoryActivity.class);
        StringBuilder tripIdBuilder = new StringBuilder();
        TripExtras.appendIdAndPutExtra(holder.adapter.trips.get(holder.getAdapterPosition()), tripIdBuilder, "", intent, "trip_id");
        holder.adapter.context.startActivity(intent);
    }

    public TripStoryClickListener(TripsFeedAllAddAdapter.TripViewHolder holder) {
        this.holder = holder;
    }
}
