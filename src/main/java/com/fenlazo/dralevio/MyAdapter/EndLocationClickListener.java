/*
 * Click handler for a friend-feed trip row that opens LocationMapActivity for the trip's end
 * point, passing the place name and coordinates as string extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

// Opens the trip's end location on the map
public final class EndLocationClickListener implements View.OnClickListener {
    public final NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    public EndLocationClickListener(NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        // Both a null value and the literal text "null" mean there is no end location, and the
        // click then does nothing.
        if (trip.getEnd_location() == null || trip.getEnd_location().equals("null")) return;

        Intent intent = new Intent(holder.adapter.context, LocationMapActivity.class);
        intent.putExtra("name", StringBuilderHelper.startWith("").append(trip.getEnd_location()).toString());
        // Coordinates become text by concatenation with an empty string, so the map screen
        // receives lat and lng as strings rather than numbers.
        intent.putExtra("lat", trip.getEnd_lat() + "");
        intent.putExtra("lng", trip.getEnd_lng() + "");
        holder.adapter.context.startActivity(intent);
    }
}
