package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

/**
 * Opens the trip comments screen from a row of the friends-five list.
 */
public final class TripCommentClickListener2 implements View.OnClickListener {
    public final NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.holder.adapter.context, TripFeedCommentActivity.class);
        // Both "title" and "trip_id" carry the same text, the trip id.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.trip.getId());
        stringBuilder.append("");
        intent.putExtra("title", stringBuilder.toString());
        intent.putExtra("trip_id", this.trip.getId() + "");
        this.holder.adapter.context.startActivity(intent);
    }

    public TripCommentClickListener2(NewMyFriendsFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.holder = allMemoryHolderTwo;
        this.trip = tripAllData;
    }
}
