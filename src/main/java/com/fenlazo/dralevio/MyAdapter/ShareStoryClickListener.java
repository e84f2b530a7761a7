/*
 * Opens SingleTripStoryActivity for the trip on a friend feed row, passing only the trip id as a
 * string under "trip_id". The trip is fixed when the listener is built.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;
import com.fenlazo.dralevio.Model.TripsDataModel;

public final class ShareStoryClickListener implements View.OnClickListener {
    public final FriendFeedAdapter.TripViewHolder holder;
    public final TripsDataModel trip;

    public ShareStoryClickListener(FriendFeedAdapter.TripViewHolder holder, TripsDataModel trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, SingleTripStoryActivity.class);
        // The "" prefix sends the id as a String; a null id becomes "null".
        intent.putExtra("trip_id", "" + trip.getId());
        holder.adapter.context.startActivity(intent);
    }
}
