package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

/**
 * Opens the map at a friends' feed trip's start location (EndLocationClickListener opens its end).
 */
public final class OpenLocationClickListener6 implements View.OnClickListener {
    public final NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    public OpenLocationClickListener6(NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        if (trip.getStart_location() == null || trip.getStart_location().equals("null")) return;

        Intent intent = new Intent(holder.adapter.context, LocationMapActivity.class);
        intent.putExtra("name", StringBuilderHelper.startWith("").append(trip.getStart_location()).toString());
        intent.putExtra("lat", trip.getStart_lat() + "");
        intent.putExtra("lng", trip.getStart_lng() + "");
        holder.adapter.context.startActivity(intent);
    }
}
