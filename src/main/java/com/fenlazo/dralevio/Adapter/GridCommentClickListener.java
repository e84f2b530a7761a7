/*
 * Opens TripFeedCommentActivity for the tapped grid trip, filling the title extra and then trip_id
 * before starting it.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;

import app.callbacks.TripExtras;
import intents.IntentExtraPutter;

public final class GridCommentClickListener implements View.OnClickListener {
    public final TripsFeedGridAdapter.AllMemoryHolder holder;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        StringBuilder builder = new StringBuilder();
        // The trip is read at the holder's current adapter position; the StringBuilder returned by
        // the title step is the one passed to TripExtras for trip_id, so the two calls must stay
        // in this order.
        StringBuilder idBuilder = IntentExtraPutter.appendTitleAndPutExtra(holder.adapter.trips.get(holder.getAdapterPosition()), builder, "", intent, "title");
        TripExtras.appendIdAndPutExtra(holder.adapter.trips.get(holder.getAdapterPosition()), idBuilder, "", intent, "trip_id");
        holder.adapter.context.startActivity(intent);
    }

    public GridCommentClickListener(TripsFeedGridAdapter.AllMemoryHolder allMemoryHolder) {
        this.holder = allMemoryHolder;
    }
}
