/*
 * Opens LocationMapActivity at the end location of the trip bound to a trending row.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class LocationMapClickListener2 implements View.OnClickListener {
    public final NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData tripData;

    @Override
    public final void onClick(View view) {
        // The map opens only when an end location exists. The literal text "null" is treated like
        // a missing value, so tapping such a row does nothing.
        if(tripData.getEnd_location()!=null && !tripData.getEnd_location().equals("null")) {
            Intent intent = new Intent(this.holder.adapter.context, LocationMapActivity.class);
            // The name, latitude and longitude are all sent as Strings built by concatenation.
            intent.putExtra("name", "" + tripData.getEnd_location());
            intent.putExtra("lat", "" + tripData.getEnd_lat());
            intent.putExtra("lng", "" + tripData.getEnd_lng());
            this.holder.adapter.context.startActivity(intent);
        }
    }

    public LocationMapClickListener2( NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder,  TripAllData tripData) {
        this.holder = holder;
        this.tripData = tripData;
    }
}
