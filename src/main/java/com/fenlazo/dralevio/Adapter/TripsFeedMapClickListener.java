/*
 * Opens TripMapActivity for the clicked trip. It passes the trip id as text, its start and end
 * coordinates, its title and its start and end location names as extras.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripMapActivity;

public final class TripsFeedMapClickListener implements View.OnClickListener {
    public final TripsFeedAllAddAdapter.TripViewHolder holder;

    public TripsFeedMapClickListener(TripsFeedAllAddAdapter.TripViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, TripMapActivity.class);
        StringBuilder sb = new StringBuilder();
        // Each getter call re-reads getAdapterPosition, so every extra comes from the row as it is
        // at the moment of the click; only "trip_id" is converted to a string.
        sb.append(this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getId());
        sb.append("");
        intent.putExtra("trip_id", sb.toString());
        // The coordinate and name extras keep the getters' own types, so the receiving activity
        // has to read them back as those types.
        intent.putExtra("start_lat", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getStart_lat());
        intent.putExtra("start_lng", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getStart_lng());
        intent.putExtra("end_lat", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getEnd_lat());
        intent.putExtra("end_lng", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getEnd_lng());
        intent.putExtra("title", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTitle());
        intent.putExtra("start_location", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getStartLocation());
        intent.putExtra("end_location", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getEndLocation());
        this.holder.adapter.context.startActivity(intent);
    }
}
