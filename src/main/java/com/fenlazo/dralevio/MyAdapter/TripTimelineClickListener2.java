/*
 * Click handler on a NewMyExploreAdapter trip row that opens TripTimeLineActivity for the bound
 * trip, started from the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Bean.TripBean;

public final class TripTimelineClickListener2 implements View.OnClickListener {
    public final NewMyExploreAdapter.NewUnspecifiedViewHolder holder;
    public final TripBean tripBean;

    public TripTimelineClickListener2(NewMyExploreAdapter.NewUnspecifiedViewHolder holder, TripBean tripBean) {
        this.holder = holder;
        this.tripBean = tripBean;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.holder.adapter.context, TripTimeLineActivity.class);
        // The trip id goes in as text under "trip_id"; a null id arrives as "null".
        intent.putExtra("trip_id", "" + this.tripBean.getId());
        this.holder.adapter.context.startActivity(intent);
    }
}
