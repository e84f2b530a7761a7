/*
 * Opens the trip comment screen for a trip card in the friends feed. Both extras are built from
 * the trip bound to this listener, not from the row's current position.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripCommentClickListener2 implements View.OnClickListener {
    public final NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.holder.adapter.context, TripFeedCommentActivity.class);
        // "title" carries the trip's title and "trip_id" its id, both as text.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.trip.getTitle());
        // Appending an empty string leaves the text unchanged, and a null title becomes the text
        // "null".
        stringBuilder.append("");
        intent.putExtra("title", stringBuilder.toString());
        intent.putExtra("trip_id", this.trip.getId() + "");
        // The adapter's context starts the screen with no new-task flag, so that context must be
        // an activity.
        this.holder.adapter.context.startActivity(intent);
    }

    public TripCommentClickListener2(NewMyFriendsFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.holder = allMemoryHolderTwo;
        this.trip = tripAllData;
    }
}
