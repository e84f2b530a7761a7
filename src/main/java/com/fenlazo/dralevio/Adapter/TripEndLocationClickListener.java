/*
 * Opens LocationMapActivity for the end point of the trip at the holder's current position,
 * passing the end location name and its latitude and longitude as string extras.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.LocationMapActivity;

public final class TripEndLocationClickListener implements View.OnClickListener {
    public final countryTripAdapter.AllMemoryHolderTwo holder;

    public TripEndLocationClickListener(countryTripAdapter.AllMemoryHolderTwo holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (holder.adapter.trips.get(holder.getAdapterPosition()).getEndLocation() != null) {
            // Nothing happens when the end location is null or the literal text "null"; the
            // coordinates are not checked and become the text "null" if missing.
            if (!holder.adapter.trips.get(holder.getAdapterPosition()).getEndLocation().equals("null")) {
                Intent i = new Intent(holder.adapter.context, LocationMapActivity.class);
                i.putExtra("name", "" + holder.adapter.trips.get(holder.getAdapterPosition()).getEndLocation());
                i.putExtra("lat", "" + holder.adapter.trips.get(holder.getAdapterPosition()).getEnd_lat());
                i.putExtra("lng", "" + holder.adapter.trips.get(holder.getAdapterPosition()).getEnd_lng());
                holder.adapter.context.startActivity(i);
            }
        }
    }
}
