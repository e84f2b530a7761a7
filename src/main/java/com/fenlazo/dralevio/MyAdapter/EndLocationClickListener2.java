/*
 * Opens the map screen for a trip's end location when a trending-feed row is tapped, passing the
 * place name and its coordinates as string extras. Taps do nothing when the end location is
 * missing.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class EndLocationClickListener2 implements View.OnClickListener {
    public final MyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData data;

    @Override
    public final void onClick(View view) {
        // Both a real null and the literal text "null" count as no location, so the map screen is
        // only opened when a place name exists.
        if (data.getEnd_location() != null && !data.getEnd_location().equals("null")) {

            Intent intent = new Intent(holder.adapter.context, LocationMapActivity.class);
            // Appending to an empty string stores each value as a String, whatever type the
            // getters return, so the map screen must read name, lat and lng with getStringExtra.
            intent.putExtra("name", (new StringBuilder()).append("").append(data.getEnd_location()).toString());
            intent.putExtra("lat", (new StringBuilder()).append("").append(data.getEnd_lat()).toString());
            intent.putExtra("lng", (new StringBuilder()).append("").append(data.getEnd_lng()).toString());
            holder.adapter.context.startActivity(intent);


        }
    }

    public EndLocationClickListener2(MyTrendingFiveAdapter.AllMemoryHolderTwo holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }
}
