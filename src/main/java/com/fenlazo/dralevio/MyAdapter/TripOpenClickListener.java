/*
 * Opens the trip timeline screen for a trip in the friend feed when the row is tapped. The trip's
 * id travels as a String "trip_id" extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Bean.TripBean;

public final class TripOpenClickListener implements View.OnClickListener {
    public final NewFriendFeedAdapter.TripViewHolder holder;
    /**
     * The trip is captured at construction, so the screen opened is for the trip bound at that
     * time.
     */
    public final TripBean trip;

    public TripOpenClickListener(NewFriendFeedAdapter.TripViewHolder holder, TripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(holder.adapter.context, TripTimeLineActivity.class);
        i.putExtra("trip_id", trip.getId() + "");
        holder.adapter.context.startActivity(i);
    }
}
