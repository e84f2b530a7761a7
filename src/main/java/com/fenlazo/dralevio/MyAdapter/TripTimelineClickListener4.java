/*
 * Opens TripTimeLineActivity for a trip from the friends list. The trip id is passed as the
 * trip_id string extra, using the holder's adapter context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripTimelineClickListener4 implements View.OnClickListener{

    private final MyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    private final TripAllData trip;

    public TripTimelineClickListener4(MyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, TripTimeLineActivity.class);
        // The id is converted to text, so trip 5 is sent as "5".
        intent.putExtra("trip_id", new StringBuilder().append(trip.getId()).append("").toString());
        holder.adapter.context.startActivity(intent);
    }
}
