/*
 * Opens TripTimeLineActivity for the trip bean given at construction, using the holder's adapter
 * context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Bean.TripBean;

public final class TripTimelineClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.TripViewHolder holder;
    public final TripBean trip;

    public TripTimelineClickListener(NewFriendFeedTwoAdapter.TripViewHolder holder, TripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, TripTimeLineActivity.class);
        // The trip id is sent as a String under trip_id, built by concatenation with the empty
        // string.
        intent.putExtra("trip_id", trip.getId() + "");
        holder.adapter.context.startActivity(intent);
    }
}
