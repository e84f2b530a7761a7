/*
 * Opens the timeline of a trip when it is tapped. The trip id is passed to TripTimeLineActivity as
 * a string extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Bean.ExploreTripBean;

public final class TripTimelineClickListener11 implements View.OnClickListener {
    public final MyTrendingAdapter.TripViewHolder holder;
    public final ExploreTripBean trip;

    public TripTimelineClickListener11(MyTrendingAdapter.TripViewHolder tripViewHolder, ExploreTripBean exploreTripBean) {
        this.holder = tripViewHolder;
        this.trip = exploreTripBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, TripTimeLineActivity.class);
        // The id is appended to a StringBuilder, so a numeric id such as 7 arrives as "7".
        intent.putExtra("trip_id", new StringBuilder().append(this.trip.getId()).append("").toString());
        this.holder.adapter.context.startActivity(intent);
    }
}
