/*
 * Opens the trip timeline screen for the clicked row, sending the trip id as the string extra
 * "trip_id".
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.view.View;

public final class TripTimelineClickListener implements View.OnClickListener {
    public final SingleTripsFeedAdapterTwo.AllMemoryHolder holder;

    public TripTimelineClickListener(SingleTripsFeedAdapterTwo.AllMemoryHolder receiver) {
        this.holder = receiver;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, TripTimeLineActivity.class);
        StringBuilder tripIdBuilder = new StringBuilder();
        // The id is read through the holder's current position at click time; a stale position of
        // -1 makes get throw.
        intent.putExtra("trip_id", tripIdBuilder.append(this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getId()).append("").toString());
        this.holder.adapter.context.startActivity(intent);
    }
}
