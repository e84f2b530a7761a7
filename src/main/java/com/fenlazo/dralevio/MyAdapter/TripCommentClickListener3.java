/*
 * Opens TripFeedCommentActivity for a trip. The trip's title and id are passed as string extras,
 * using the holder's adapter context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripCommentClickListener3 implements View.OnClickListener{

    private final MyFriendsFiveAdapternew.AllMemoryHolderTwo holder;
    private final TripAllData trip;

    public TripCommentClickListener3(MyFriendsFiveAdapternew.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // putExtra returns the intent, so the two extras are chained. A null title is sent as the
        // text "null".
        intent.putExtra("title", new StringBuilder().append(trip.getTitle()).append("").toString())
                .putExtra("trip_id", new StringBuilder().append(trip.getId()).append("").toString());
        holder.adapter.context.startActivity(intent);
    }
}
