/*
 * Opens TripTimeLineActivity for the trip bound to this feed row, starting it from the adapter's
 * context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Bean.TripBean;

// Listener for NewUnspecifiedViewHolder
public final class TripTimelineOpenListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder;
    public final TripBean trip;

    public TripTimelineOpenListener(NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder, TripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, TripTimeLineActivity.class);
        // The trip id is passed as a String, made so by the empty-string prefix, under the key
        // trip_id.
        intent.putExtra("trip_id", "" + trip.getId());
        holder.adapter.context.startActivity(intent);
    }
}
