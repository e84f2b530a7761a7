/*
 * Opens SingleTripStoryActivity for a trip in a trending row, passing the trip's id as the trip_id
 * extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;
import com.fenlazo.dralevio.Bean.ExploreTripBean;

// Open the trip's full story screen.
public final class TrendingTripStoryClickListener implements View.OnClickListener {
    public final ExploreTripBean bean;
    public final MyTrendingAdapter.TripViewHolder holder;

    public TrendingTripStoryClickListener(MyTrendingAdapter.TripViewHolder holder, ExploreTripBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, SingleTripStoryActivity.class);
        // Concatenating with an empty string turns the id into a String, so the receiver must read
        // trip_id as a String extra.
        intent.putExtra("trip_id", "" + bean.getId());
        holder.adapter.context.startActivity(intent);
    }
}
