/*
 * Opens TripFeedCommentActivity for a trip in a MyFriendsFiveAdapternew row, passing the trip's
 * title and id as extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

// Open the trip comment/feed screen.
public final class TripFeedCommentClickListener4 implements View.OnClickListener {
    public final TripAllData trip;
    public final MyFriendsFiveAdapternew.AllMemoryHolderTwo holder;

    public TripFeedCommentClickListener4(MyFriendsFiveAdapternew.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // The title helper fills the title extra and returns a StringBuilder, which is handed to
        // the id helper to add the trip_id extra before the activity starts.
        StringBuilder builder = intentextras.TripTitleExtraHelper.appendTitleAndPutExtra(trip, new StringBuilder(), "", intent, "title");
        tripextras.TripIdExtraHelper.appendIdAndPutExtra(trip, builder, "", intent, "trip_id");
        holder.adapter.context.startActivity(intent);
    }
}
