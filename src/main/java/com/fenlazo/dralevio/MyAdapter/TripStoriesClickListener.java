/*
 * Opens the single trip story screen for an explore trip, passing the trip's id under "trip_id";
 * the adapter's context starts the activity.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;
import com.fenlazo.dralevio.Bean.ExploreTripBean;

public final class TripStoriesClickListener implements View.OnClickListener {
    public final MyExploreAdapter.TripViewHolder adapterHolder;
    public final ExploreTripBean trip1;

    public TripStoriesClickListener(MyExploreAdapter.TripViewHolder holder, ExploreTripBean trip) {
        this.adapterHolder = holder;
        this.trip1 = trip;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(adapterHolder.adapter.context, SingleTripStoryActivity.class);
        // Concatenating with "" makes the extra a String whatever type getId returns.
        i.putExtra("trip_id", "" + trip1.getId());
        adapterHolder.adapter.context.startActivity(i);
    }
}
