/*
 * Opens the map screen for a trip's end location when a row is tapped. It passes the location name
 * and the end latitude and longitude as string extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class ExploreFiveLocationClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    @Override
    public final void onClick(View it) {
            // Both a null end location and the literal text "null" mean there is no place to show,
            // so the tap does nothing.
            if (trip.getEnd_location() != null) {
                boolean isNullText = trip.getEnd_location().equals("null");
                if (!isNullText) {
                    Intent intent = new Intent(holder.adapter.context, LocationMapActivity.class);
                    intent.putExtra("name", android.support.v4.media.StringBuilderHelper.startWith("").append(trip.getEnd_location()).toString());
                    // Coordinates are sent as text built by concatenation, so a latitude of 12.5
                    // arrives as "12.5".
                    intent.putExtra("lat", "" + trip.getEnd_lat());
                    intent.putExtra("lng", "" + trip.getEnd_lng());
                    holder.adapter.context.startActivity(intent);
                }
            }
        }
    public ExploreFiveLocationClickListener(MyExploreFiveAdapter.AllMemoryHolderTwo holder,TripAllData trip){
        this.holder = holder;
        this.trip = trip;
    }

}
