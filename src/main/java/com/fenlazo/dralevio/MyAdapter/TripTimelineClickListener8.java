/*
 * Opens TripTimeLineActivity for a trip row of the friend feed, keyed by the row's trip model.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import app.callbacks.TripExtras;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Model.TripsDataModel;

public final class TripTimelineClickListener8 implements View.OnClickListener {
    public final FriendFeedAdapter.TripViewHolder holder;
    public final TripsDataModel model;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, TripTimeLineActivity.class);
        // TripExtras fills the trip_id extra from the model, given a new builder and an empty
        // string.
        TripExtras.appendIdAndPutExtra(this.model, new StringBuilder(), "", intent, "trip_id");
        // The activity starts from the holder's adapter context.
        this.holder.adapter.context.startActivity(intent);
    }

    public TripTimelineClickListener8(FriendFeedAdapter.TripViewHolder holder, TripsDataModel model) {
        this.holder = holder;
        this.model = model;
    }
}
