/*
 * Shows a trending trip's start point on the map screen when tapped, passing the place name,
 * latitude and longitude as text extras. Nothing opens if the start location is null.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class NewTrendingLocationClickListener implements View.OnClickListener {
    public final NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData data;

    public NewTrendingLocationClickListener(NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        if(data.getStart_location()!=null){
            // Nothing opens if the start location is the four-letter word "null" either.
            if(!data.getStart_location().equals("null")){
                Intent intent = new Intent(holder.adapter.context, LocationMapActivity.class);
                intent.putExtra("name", "" + data.getStart_location());
                intent.putExtra("lat", data.getStart_lat() + "");
                // Both coordinates are stringified the same way, so a longitude of 2.35 reaches
                // the map screen as "2.35".
                intent.putExtra("lng", data.getStart_lng() + "");
                holder.adapter.context.startActivity(intent);
            }
        }
    }
}
