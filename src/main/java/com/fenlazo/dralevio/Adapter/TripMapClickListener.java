/*
 * Opens TripMapActivity for the trip at the holder's current position, passing its id, start and
 * end coordinates, title, and start and end location names as extras, each read from the adapter's
 * trips list at click time.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripMapActivity;

public final class TripMapClickListener implements View.OnClickListener {
    public final TripsFeedAllAddAdapter.UnspecifiedTripViewHolder holder;

    public TripMapClickListener(TripsFeedAllAddAdapter.UnspecifiedTripViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(holder.adapter.context, TripMapActivity.class);
        // Only the id is turned into a String; the other values go in with the types their getters
        // return, so the map screen has to read each one with the matching getter.
        i.putExtra("trip_id", holder.adapter.trips.get(holder.getAdapterPosition()).getId() + "");
        i.putExtra("start_lat", holder.adapter.trips.get(holder.getAdapterPosition()).getStart_lat());
        i.putExtra("start_lng", holder.adapter.trips.get(holder.getAdapterPosition()).getStart_lng());
        i.putExtra("end_lat", holder.adapter.trips.get(holder.getAdapterPosition()).getEnd_lat());
        i.putExtra("end_lng", holder.adapter.trips.get(holder.getAdapterPosition()).getEnd_lng());
        i.putExtra("title", holder.adapter.trips.get(holder.getAdapterPosition()).getTitle());
        i.putExtra("start_location", holder.adapter.trips.get(holder.getAdapterPosition()).getStartLocation());
        i.putExtra("end_location", holder.adapter.trips.get(holder.getAdapterPosition()).getEndLocation());
        holder.adapter.context.startActivity(i);
    }
}
