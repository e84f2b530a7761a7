/*
 * Opens LocationMapActivity on a trip's start location when it is tapped in the trending-five
 * list. The place name, latitude and longitude are passed as string extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class LocationMapClickListener implements View.OnClickListener {
    public final MyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    public LocationMapClickListener(MyTrendingFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.holder = allMemoryHolderTwo;
        this.trip = tripAllData;
    }

    @Override
    public final void onClick(View view) {
        // A missing location, given either as null or as the literal text "null", makes the click
        // do nothing, so the map never opens without a place.
        if (this.trip.getStart_location() == null || this.trip.getStart_location().equals("null")) {
            return;
        }
        Intent intent = new Intent(this.holder.adapter.context, LocationMapActivity.class);
        intent.putExtra("name", android.support.v4.media.StringBuilderHelper.startWith("").append(this.trip.getStart_location()).toString());
        // String concatenation turns the coordinates into text, and the activity reads them as
        // string extras.
        intent.putExtra("lat", this.trip.getStart_lat() + "");
        intent.putExtra("lng", this.trip.getStart_lng() + "");
        this.holder.adapter.context.startActivity(intent);
    }
}
