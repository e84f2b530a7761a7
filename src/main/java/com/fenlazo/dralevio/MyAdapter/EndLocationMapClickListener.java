/*
 * Opens a map screen for a trip's end point when a row view is tapped. The end location's name and
 * coordinates go along as string extras, and the screen is started from the context held by the
 * holder's adapter.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class EndLocationMapClickListener implements View.OnClickListener {
    public final TripAllData data;
    public final MyFriendsFiveAdapternew.AllMemoryHolderTwo holder;

    @Override
    public final void onClick(View v) {
        // Nothing happens when the end location is null or the literal text "null", so a trip
        // without an end point opens no map.
        if (data.getEnd_location() != null && !data.getEnd_location().equals("null")) {
            Intent intent = new Intent(holder.adapter.context, LocationMapActivity.class);
            // Concatenating with "" turns each value into a String, so a null latitude or
            // longitude arrives as the text "null".
            intent.putExtra("name", "" + data.getEnd_location());
            intent.putExtra("lat", "" + data.getEnd_lat());
            intent.putExtra("lng", "" + data.getEnd_lng());
            holder.adapter.context.startActivity(intent);
        }
    }

    public EndLocationMapClickListener(MyFriendsFiveAdapternew.AllMemoryHolderTwo holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }
}
