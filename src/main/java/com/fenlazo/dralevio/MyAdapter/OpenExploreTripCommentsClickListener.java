/*
 * Starts TripFeedCommentActivity for a trip in the explore feed, with the trip's title and id as
 * the string extras "title" and "trip_id". The trip is fixed when the listener is built, not
 * looked up by position at click time.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Bean.ExploreTripBean;

public final class OpenExploreTripCommentsClickListener implements View.OnClickListener {
    public final MyExploreAdapter.TripViewHolder holder;
    public final ExploreTripBean trip;

    public OpenExploreTripCommentsClickListener(MyExploreAdapter.TripViewHolder holder, ExploreTripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // The "" prefix turns the value into a String, so a null title arrives as the text "null"
        // rather than as a missing extra.
        intent.putExtra("title", "" + trip.getTitle());
        intent.putExtra("trip_id", "" + trip.getId());
        holder.adapter.context.startActivity(intent);
    }
}
