/*
 * Opens the trip comment screen for a friend-feed trip, passing its title and its id as string
 * extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.TripsDataModel;

public final class FriendFeedTripCommentClickListener implements View.OnClickListener {
    public final FriendFeedAdapter.TripViewHolder holder;
    public final TripsDataModel trip;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.holder.adapter.context, TripFeedCommentActivity.class);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.trip.getTripTitle());
        // Appending an empty string leaves the title unchanged, and a null title becomes the text
        // "null".
        stringBuilder.append("");
        intent.putExtra("title", stringBuilder.toString());
        // Concatenating the id with "" makes "trip_id" a String extra, so the screen reads it with
        // getStringExtra.
        intent.putExtra("trip_id", this.trip.getId() + "");
        this.holder.adapter.context.startActivity(intent);
    }

    public FriendFeedTripCommentClickListener(FriendFeedAdapter.TripViewHolder tripViewHolder, TripsDataModel tripsDataModel) {
        this.holder = tripViewHolder;
        this.trip = tripsDataModel;
    }
}
