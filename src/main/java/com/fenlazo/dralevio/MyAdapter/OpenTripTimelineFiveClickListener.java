/*
 * Opens the trip timeline screen for the trip bound to this row in the friends feed adapter.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class OpenTripTimelineFiveClickListener implements View.OnClickListener {
    public final MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder;
    public final TripAllData trip;

    public OpenTripTimelineFiveClickListener(MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, TripTimeLineActivity.class);
        // The id is passed as a String under "trip_id", the same key the explore-row listener
        // uses.
        intent.putExtra("trip_id", new StringBuilder().append(trip.getId()).append("").toString());
        holder.adapter.context.startActivity(intent);

    }
}
