/*
 * Opens the trip feed comment screen for a trip in the friend feed, passing the trip model's title
 * and id as extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.TripsDataModel;

public final class TripsFeedCommentsClickListener implements View.OnClickListener {
    private final FriendFeedAdapter.TripViewHolder holder;
    private final TripsDataModel tripModel;

    public TripsFeedCommentsClickListener(FriendFeedAdapter.TripViewHolder holder, TripsDataModel tripModel) {
        this.holder = holder;
        this.tripModel = tripModel;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        intent.putExtra("title", tripModel.getTitle() + "");
        // Both values go in as strings, so the comment screen must read trip_id with
        // getStringExtra; an id of 7 arrives as "7".
        intent.putExtra("trip_id", tripModel.getId() + "");
        holder.adapter.context.startActivity(intent);
    }
}
