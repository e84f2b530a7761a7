/*
 * Starts TripFeedCommentActivity for a trip in the friend feed, with the trip's title and id under
 * "title" and "trip_id". The trip is fixed when the listener is built.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Bean.TripBean;

public final class OpenTripCommentsViewClickListener implements View.OnClickListener {
    public final TripBean trip;
    public final NewFriendFeedAdapter.TripViewHolder holder;

    public OpenTripCommentsViewClickListener(NewFriendFeedAdapter.TripViewHolder holder, TripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // Both values are turned into Strings with "", so nulls arrive as the text "null".
        intent.putExtra("title", "" + trip.getTitle());
        intent.putExtra("trip_id", "" + trip.getId());
        holder.adapter.context.startActivity(intent);
    }
}
