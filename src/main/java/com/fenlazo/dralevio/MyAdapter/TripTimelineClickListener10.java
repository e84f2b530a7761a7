/*
 * Opens the trip timeline screen for the trip shown in a trending row, passing the trip's id as a
 * string extra through the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripTimelineClickListener10 implements View.OnClickListener {
    public final MyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData data;

    public TripTimelineClickListener10(MyTrendingFiveAdapter.AllMemoryHolderTwo holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, TripTimeLineActivity.class);
        // The id is converted to text, so the timeline screen has to read trip_id as a String.
        intent.putExtra("trip_id", "" + data.getId());
        holder.adapter.context.startActivity(intent);
    }
}
