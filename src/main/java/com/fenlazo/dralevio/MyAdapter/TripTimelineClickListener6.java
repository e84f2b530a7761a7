/*
 * Opens the timeline screen for the trip shown in a friends-five memory row, passing the trip's id
 * as a string extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripTimelineClickListener6 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, TripTimeLineActivity.class);
        // The concatenation turns the id into text, so an id of 12 is sent as "12".
        intent.putExtra("trip_id", "" + item.getId() + "");
        holder.adapter.context.startActivity(intent);
    }

    /**
     * tripAllData is the row's data captured when the listener is built, and it is used unchanged
     * on every click.
     */
    public TripTimelineClickListener6(NewMyFriendsFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        super();
        this.holder = allMemoryHolderTwo;
        this.item = tripAllData;
    }

    public final NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder;

    public final TripAllData item;
}
