/*
 * Opens a map screen at a trip's start location when the row is tapped, sending the place name and
 * coordinates as string extras. A trip with no usable start location makes the tap do nothing.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class ExploreLocationClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData data;

    public ExploreLocationClickListener(MyExploreFiveAdapter.AllMemoryHolderTwo holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        if(data.getStart_location()!=null){
            // The literal text "null" counts as missing just as a real null does, so a start
            // location holding that word never opens the map.
            if(!data.getStart_location().equals("null")){
                Intent intent = new Intent(holder.adapter.context, LocationMapActivity.class);
                intent.putExtra("name", "" + data.getStart_location());
                // The coordinates become strings by concatenation, so a latitude of 12.5 arrives
                // as "12.5" rather than as a numeric extra.
                intent.putExtra("lat", data.getStart_lat() + "");
                intent.putExtra("lng", data.getStart_lng() + "");
                holder.adapter.context.startActivity(intent);
            }
        }
    }
}
