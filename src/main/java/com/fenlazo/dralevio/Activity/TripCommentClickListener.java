/*
 * Opens the trip comment screen for the clicked row, passing the trip's title and id as the string
 * extras "title" and "trip_id".
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.view.View;

public final class TripCommentClickListener implements View.OnClickListener {

    public final SingleTripsFeedAdapterTwo.AllMemoryHolder holder;


    @Override
    public final void onClick(View view) {

        // Both extras are read through the holder's position at click time, not at bind time.
        Intent intent = new Intent(this.holder.adapter.context, TripFeedCommentActivity.class);
        StringBuilder builder = new StringBuilder();
        // Appending to a StringBuilder turns a null title into the text "null" instead of
        // throwing.
        StringBuilder titleBuilder = builder.append(this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTitle()).append("");
        intent.putExtra("title", titleBuilder.toString());
        builder = new StringBuilder();
        // A fresh builder is needed here; appending to the first one would put the title in front
        // of the id.
        StringBuilder tripIdBuilder = builder.append(this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getId()).append("");
        intent.putExtra("trip_id", tripIdBuilder.toString());
        // Launched from the adapter's context.
        this.holder.adapter.context.startActivity(intent);

    }

    public TripCommentClickListener(SingleTripsFeedAdapterTwo.AllMemoryHolder receiver) {
        this.holder = receiver;
    }
}
