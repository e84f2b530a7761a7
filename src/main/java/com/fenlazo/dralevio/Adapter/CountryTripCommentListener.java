/*
 * When a country trip is clicked, starts TripFeedCommentActivity with "title" and "trip_id" extras
 * taken from the adapter's trips list.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;

import app.callbacks.TripExtras;
import intents.IntentExtraPutter;

public final class CountryTripCommentListener implements View.OnClickListener {
    public final countryTripAdapter.AllMemoryHolderTwo holder;

    public CountryTripCommentListener(countryTripAdapter.AllMemoryHolderTwo holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent in = new Intent(holder.adapter.context, TripFeedCommentActivity.class);

        StringBuilder titleBuilder = new StringBuilder();
        // Both extras come from the same trip, looked up twice by getAdapterPosition(). The
        // builder this title call returns is what the id call receives.
        StringBuilder tripidBuilder = IntentExtraPutter.appendTitleAndPutExtra(holder.adapter.trips.get(holder.getAdapterPosition()), titleBuilder, "", in, "title");
        TripExtras.appendIdAndPutExtra(holder.adapter.trips.get(holder.getAdapterPosition()), tripidBuilder, "", in, "trip_id");

        holder.adapter.context.startActivity(in);
    }
}
