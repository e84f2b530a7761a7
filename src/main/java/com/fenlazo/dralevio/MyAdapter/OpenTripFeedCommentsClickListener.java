/*
 * Opens the trip feed comments screen for the trip bound to this row, passing the trip's title and
 * id.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class OpenTripFeedCommentsClickListener implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder;
    public final TripAllData trip;

    public OpenTripFeedCommentsClickListener(MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context,
          TripFeedCommentActivity.class);
        // Both the title and the id are converted to Strings before they go into the extras. A
        // null title therefore arrives as the text "null".
        intent.putExtra("title", new StringBuilder().append(trip.getTitle()).append("").toString());
        intent.putExtra("trip_id", new StringBuilder().append(trip.getId()).append("").toString());
        holder.adapter.context.startActivity(intent);
    }
}
