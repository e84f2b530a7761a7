/*
 * Opens the comment screen for the tapped favourite trip, putting the trip's title and id into the
 * Intent through two helpers before starting the activity.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;

import intents.IntentExtraPutter;
import app.callbacks.TripExtras;

public final class TripFeedCommentClickListener implements View.OnClickListener
{
    public final TripsFeedFavouriteGridAdapter.AllMemoryHolder holder;

    public TripFeedCommentClickListener(TripsFeedFavouriteGridAdapter.AllMemoryHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it)
    {
        Intent is =
                new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        StringBuilder sb = new StringBuilder();
        StringBuilder sb1 = IntentExtraPutter.appendTitleAndPutExtra(holder.adapter.trips.get(holder.
                getAdapterPosition()), sb, "", is, "title");
        // The id helper receives the builder the title helper returned, so it has to run second.
        TripExtras.appendIdAndPutExtra(holder.adapter.trips.get(holder.
                getAdapterPosition()), sb1,"",is,"trip_id");
        holder.adapter.context.startActivity(is);
    }
}
