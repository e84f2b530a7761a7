/*
 * Opens the trip comments screen for a trending trip when clicked, with the trip's title and id as
 * extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

import intentextras.TripTitleExtraHelper;
import tripextras.TripIdExtraHelper;

public final class TripCommentOpenClickListener implements View.OnClickListener {
    public final TripAllData trip;
    public final NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder;

    public TripCommentOpenClickListener(NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.holder.adapter.context, TripFeedCommentActivity.class);
        // The builder returned by the title helper is passed on to the id helper for the trip_id
        // extra, so these two calls must run in this order.
        StringBuilder tripIdBuilder = TripTitleExtraHelper.appendTitleAndPutExtra(this.trip, new StringBuilder(), "", intent, "title");
        TripIdExtraHelper.appendIdAndPutExtra(this.trip, tripIdBuilder, "", intent, "trip_id");
        this.holder.adapter.context.startActivity(intent);
    }
}
