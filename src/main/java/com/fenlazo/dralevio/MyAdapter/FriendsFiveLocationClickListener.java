/*
 * Opens the map screen for a friends-feed trip's end location. It sends the name plus end latitude
 * and longitude as string extras to the location activity.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class FriendsFiveLocationClickListener implements View.OnClickListener {
    public final MyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    @Override
    public final void onClick(View it) {
            if (trip.getEnd_location() != null) {
                // A missing end location and the stored text "null" are treated alike, and neither
                // starts the map.
                boolean isNullText = trip.getEnd_location().equals("null");
                if (!isNullText) {
                    Intent intent = new Intent(holder.adapter.context, LocationMapActivity.class);
                    intent.putExtra("name", android.support.v4.media.StringBuilderHelper.startWith("").append(trip.getEnd_location()).toString());
                    // Latitude and longitude go as strings via concatenation, so 48.2 is sent as
                    // "48.2".
                    intent.putExtra("lat", "" + trip.getEnd_lat());
                    intent.putExtra("lng", "" + trip.getEnd_lng());
                    holder.adapter.context.startActivity(intent);
                }
            }
        }
    public FriendsFiveLocationClickListener(MyFriendsFiveAdapter.AllMemoryHolderTwo holder,TripAllData trip){
        this.holder = holder;
        this.trip = trip;
    }

}
