/*
 * Opens TripFeedCommentActivity for the trip in the clicked countryTripAdapter row, sending its
 * title and id as the string extras "title" and "trip_id".
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;

public final class CountryTripCommentClickListener implements View.OnClickListener {
    public final countryTripAdapter.AllMemoryHolder holder;

    public CountryTripCommentClickListener(countryTripAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The trip is looked up by the holder's adapter position at click time, so it follows the
        // item even if rows have moved since binding.
        Intent intent = new Intent(this.holder.adapter.context, TripFeedCommentActivity.class);
        StringBuilder sb = new StringBuilder();
        // Appending "" changes nothing; the builder only turns the value into text, and a null
        // title becomes "null".
        sb.append(this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTitle());
        sb.append("");
        intent.putExtra("title", sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getId());
        sb2.append("");
        intent.putExtra("trip_id", sb2.toString());
        this.holder.adapter.context.startActivity(intent);
    }
}
