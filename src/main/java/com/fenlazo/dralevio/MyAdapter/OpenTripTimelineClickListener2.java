/*
 * Opens the trip timeline screen for the trip bound to this explore row.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Bean.ExploreTripBean;

public final class OpenTripTimelineClickListener2 implements View.OnClickListener {
    public final MyExploreAdapter.TripViewHolder holder;
    public final ExploreTripBean trip;

    public OpenTripTimelineClickListener2(MyExploreAdapter.TripViewHolder holder, ExploreTripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, TripTimeLineActivity.class);
        // The trip id is concatenated into a String and passed under the "trip_id" extra.
        intent.putExtra("trip_id", "" + trip.getId());
        holder.adapter.context.startActivity(intent);
    }
}
