/*
 * Opens TripFeedCommentActivity for a trip in MyExploreFiveAdapter's list. It adds the trip's
 * title under "title" and its id under "trip_id", then starts the activity from the adapter's
 * context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import intentextras.TripTitleExtraHelper;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

import tripextras.TripIdExtraHelper;

public final class TripFeedCommentClickListener2 implements View.OnClickListener {
    public final TripAllData tripData;
    public final MyExploreFiveAdapter.AllMemoryHolderTwo viewHolder;

    public TripFeedCommentClickListener2(MyExploreFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.viewHolder = allMemoryHolderTwo;
        this.tripData = tripAllData;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.viewHolder.adapter.context, TripFeedCommentActivity.class);
        // The title helper gets a fresh StringBuilder with an empty prefix and returns a builder
        // for the next step.
        StringBuilder builder = TripTitleExtraHelper.appendTitleAndPutExtra(this.tripData, new StringBuilder(), "", intent, "title");
        // The builder returned by the title step is passed into the id step instead of a new one.
        TripIdExtraHelper.appendIdAndPutExtra(this.tripData, builder, "", intent, "trip_id");
        this.viewHolder.adapter.context.startActivity(intent);
    }
}
