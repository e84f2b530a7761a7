/*
 * Opens LocationMapActivity at the start point of the trip in the holder's current row, sending
 * the start location name, latitude and longitude as text extras under name, lat and lng.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.LocationMapActivity;

public final class TripStartLocationClickListener implements View.OnClickListener {
    public final countryTripAdapter.AllMemoryHolderTwo holder;

    public TripStartLocationClickListener(countryTripAdapter.AllMemoryHolderTwo holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (holder.adapter.trips.get(holder.getAdapterPosition()).getStartLocation() != null) {
            // A start location that is null or the string "null" leaves the tap with no effect;
            // missing coordinates are not checked and arrive as the text "null".
            if (!holder.adapter.trips.get(holder.getAdapterPosition()).getStartLocation().equals("null")) {
                Intent i = new Intent(holder.adapter.context, LocationMapActivity.class);
                i.putExtra("name", "" + holder.adapter.trips.get(holder.getAdapterPosition()).getStartLocation());
                i.putExtra("lat", "" + holder.adapter.trips.get(holder.getAdapterPosition()).getStart_lat());
                i.putExtra("lng", "" + holder.adapter.trips.get(holder.getAdapterPosition()).getStart_lng());
                holder.adapter.context.startActivity(i);
            }
        }
    }
}
