/*
 * Opens TripFeedCommentActivity for the clicked country trip, passing the trip's title and id as
 * the intent extras "title" and "trip_id".
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;

import app.callbacks.TripExtras;
import intents.IntentExtraPutter;

public final class CountryTripCommentClickListener2 implements View.OnClickListener {
    public final countryTripAdapter.AllMemoryHolderTwo holder;

    public CountryTripCommentClickListener2(countryTripAdapter.AllMemoryHolderTwo holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent in5 = new Intent(holder.adapter.context, TripFeedCommentActivity.class);

        StringBuilder titleBuilder = new StringBuilder();
        // The builder returned by the title step is the one the id step receives, so these two
        // calls keep this order. The trip is read by the holder's position at click time.
        StringBuilder tripidBuilder = IntentExtraPutter.appendTitleAndPutExtra(holder.adapter.trips.get(holder.getAdapterPosition()), titleBuilder, "", in5, "title");
        TripExtras.appendIdAndPutExtra(holder.adapter.trips.get(holder.getAdapterPosition()), tripidBuilder, "", in5, "trip_id");

        holder.adapter.context.startActivity(in5);
    }
}
