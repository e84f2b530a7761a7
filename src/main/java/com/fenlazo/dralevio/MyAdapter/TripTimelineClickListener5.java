/*
 * Opens TripTimeLineActivity for a trip shown in a NewMyTrendingFiveAdapter row, using the
 * adapter's context to start it.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripTimelineClickListener5 implements View.OnClickListener {
    public final TripAllData trip;
    public final NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder;

    public TripTimelineClickListener5(NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, TripTimeLineActivity.class);
        // The helper is given the trip, a fresh StringBuilder, the intent and the key trip_id, so
        // the timeline screen reads the trip's identifier from that extra.
        tripextras.TripIdExtraHelper.appendIdAndPutExtra(trip, new StringBuilder(), "", intent, "trip_id");
        holder.adapter.context.startActivity(intent);
    }
}
