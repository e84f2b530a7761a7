/*
 * Opens the timeline screen of a trip from an explore row when clicked, passing the trip id as the
 * trip_id extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

import tripextras.TripIdExtraHelper;

public final class TripTimelineClickListener3 implements View.OnClickListener {
    public final TripAllData trip;
    public final MyExploreFiveAdapter.AllMemoryHolderTwo holder;

    public TripTimelineClickListener3(MyExploreFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.holder.adapter.context, TripTimeLineActivity.class);
        // The helper gets a fresh builder, the intent and the key trip_id, under which the trip's
        // id is sent.
        TripIdExtraHelper.appendIdAndPutExtra(this.trip, new StringBuilder(), "", intent, "trip_id");
        Context context = this.holder.adapter.context;
        context.startActivity(intent);
    }
}
