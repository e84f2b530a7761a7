/*
 * Opens TripFeedCommentActivity for a trip in the favourite trips grid. It puts the trip's title
 * and id into the intent as "title" and "trip_id" before starting it from the adapter's context.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;

import app.callbacks.TripExtras;
import intents.IntentExtraPutter;

public final class GridTripCommentClickListener2 implements View.OnClickListener {

    public final TripsFeedFavouriteGridAdapter.AllMemoryHolder holder;

    public GridTripCommentClickListener2(TripsFeedFavouriteGridAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent in6 = new Intent(holder.adapter.context, TripFeedCommentActivity.class);

        // Starts empty and is handed to the title step. The trip is read from the adapter's trips
        // list at the holder's position when clicked.
        StringBuilder titleBuilder = new StringBuilder();
        // appendTitleAndPutExtra returns the builder that appendIdAndPutExtra then uses, so this order is required.
        StringBuilder tripidBuilder = IntentExtraPutter.appendTitleAndPutExtra(holder.adapter.trips.get(holder.getAdapterPosition()), titleBuilder, "", in6, "title");
        TripExtras.appendIdAndPutExtra(holder.adapter.trips.get(holder.getAdapterPosition()), tripidBuilder, "", in6, "trip_id");

        holder.adapter.context.startActivity(in6);
    }

}
