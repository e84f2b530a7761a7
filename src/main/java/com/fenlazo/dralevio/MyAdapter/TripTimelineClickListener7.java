/*
 * Opens TripTimeLineActivity for a trip tapped in the MyFriendsFiveAdapternew list, passing the
 * trip id as an extra and starting from the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

import tripextras.TripIdExtraHelper;

/**
 * Holds the view holder only to reach its adapter's context, and the trip whose id is sent.
 */
public final class TripTimelineClickListener7 implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    public TripTimelineClickListener7(MyFriendsFiveAdapternew.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.holder = allMemoryHolderTwo;
        this.trip = tripAllData;
    }

    @Override
    public final void onClick(View view) {
        // TripIdExtraHelper writes the trip's id under "trip_id". That extra has to be on the intent
        // before startActivity.
        Intent intent = new Intent(this.holder.adapter.context, TripTimeLineActivity.class);
        StringBuilder builder = new StringBuilder();
        TripIdExtraHelper.appendIdAndPutExtra(this.trip, builder, "", intent, "trip_id");
        this.holder.adapter.context.startActivity(intent);
    }
}
