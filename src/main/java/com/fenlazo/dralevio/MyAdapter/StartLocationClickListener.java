/*
 * Click handler for a trip row in MyFriendsFiveAdapternew that launches LocationMapActivity with
 * the trip's start place name and coordinates as string extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

// Opens the trip's start location on the map
public final class StartLocationClickListener implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    public StartLocationClickListener(MyFriendsFiveAdapternew.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        // A start location that is null or the literal text "null" ends the click before any
        // intent is built.
        if (trip.getStart_location() == null || trip.getStart_location().equals("null")) {
            return;
        }

        Intent intent = new Intent(holder.adapter.context, LocationMapActivity.class);
        // The name extra is the start location appended to a builder begun from an empty string;
        // lat and lng become strings through concatenation with an empty string.
        intent.putExtra("name", StringBuilderHelper.startWith("").append(trip.getStart_location()).toString());
        intent.putExtra("lat", trip.getStart_lat() + "");
        intent.putExtra("lng", trip.getStart_lng() + "");
        holder.adapter.context.startActivity(intent);
    }
}
