/*
 * Opens TripTimeLineActivity for the trip bound to a friends-feed row, passing the trip id under
 * "trip_id" and starting it from the row adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripTimelineClickListener9 implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder;
    public final TripAllData trip;


    @Override
    public final void onClick(View view) {
        Intent i = new Intent(holder.adapter.context, TripTimeLineActivity.class);
        // The empty-string concatenation makes the id a string extra, so the receiver must read it
        // as a string.
        i.putExtra("trip_id", trip.getId()+"");
        this.holder.adapter.context.startActivity(i);
    }



    public TripTimelineClickListener9(MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }
}
