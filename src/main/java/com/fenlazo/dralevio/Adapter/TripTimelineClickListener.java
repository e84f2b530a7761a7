/*
 * Opens the trip timeline for a tapped grid cell. The trip is taken from the outer adapter's list
 * at the holder's current position, and its id is put into the intent as "trip_id" through
 * TripExtras. TripTimeLineActivity is then started with the outer adapter's context.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;

import app.callbacks.TripExtras;

public final class TripTimelineClickListener implements View.OnClickListener {
    public final TripsFeedGridAdapter.AllMemoryHolder holder;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.outer.context, TripTimeLineActivity.class);
        StringBuilder builder = new StringBuilder();
        TripExtras.appendIdAndPutExtra(holder.outer.trips.get(holder.getAdapterPosition()),
                builder,
                "",
                intent,
                "trip_id");
        holder.outer.context.startActivity(intent);
    }

    public TripTimelineClickListener(TripsFeedGridAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }
}
