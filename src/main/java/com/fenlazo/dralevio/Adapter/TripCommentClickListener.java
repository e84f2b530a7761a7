/*
 * Opens TripFeedCommentActivity for the trip in the clicked row. On click it reads the trip at the
 * holder's current adapter position from the owning adapter's trips list. It then puts the title
 * extra through IntentExtraPutter and the trip_id extra through TripExtras, and starts the
 * activity.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;

import app.callbacks.TripExtras;
import intents.IntentExtraPutter;

public final class TripCommentClickListener implements View.OnClickListener
{
    public final TripsFeedAllAddAdapter.TripViewHolder holder;
    
    @Override
    public final void onClick(final View view) {
        final TripsFeedAllAddAdapter.TripViewHolder holder = this.holder;
        final Intent intent = new Intent(holder.owner.context, TripFeedCommentActivity.class);
        final StringBuilder sb = new StringBuilder();
        // The builder returned by the title step is passed into the id step, so the two extras are
        // added in this order.
        final StringBuilder next = IntentExtraPutter.appendTitleAndPutExtra(holder.owner.trips.get(this.holder.getAdapterPosition()), sb, "", intent, "title");
        TripExtras.appendIdAndPutExtra(this.holder.owner.trips.get(this.holder.getAdapterPosition()), next, "", intent, "trip_id");
        this.holder.owner.context.startActivity(intent);
    }

    public TripCommentClickListener(TripsFeedAllAddAdapter.TripViewHolder holder) {
        this.holder = holder;
    }
}
