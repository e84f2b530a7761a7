/*
 * Opens TripTimeLineActivity for the clicked trip in the explore feed, passing only the trip id,
 * as a string, under "trip_id".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Bean.TripBean;

public final class OpenTripTimelineClickListener implements View.OnClickListener {
    public final TripBean trip;
    public final NewMyExploreAdapter.TripViewHolder holder;

    public OpenTripTimelineClickListener(NewMyExploreAdapter.TripViewHolder holder, TripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, TripTimeLineActivity.class);
        // With the "" prefix, a null id would be sent as "null".
        intent.putExtra("trip_id", "" + trip.getId());
        holder.adapter.context.startActivity(intent);
    }
}
