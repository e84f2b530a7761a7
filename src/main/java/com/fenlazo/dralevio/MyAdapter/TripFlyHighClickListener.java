/*
 * When tapped, opens the holder's bottom sheet for a trip in the friend feed. It passes the sheet
 * the adapter's context and the trip id as a string.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.TripBean;

public final class TripFlyHighClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.TripViewHolder holder;
    public final TripBean trip;

    public TripFlyHighClickListener(NewFriendFeedTwoAdapter.TripViewHolder tripViewHolder, TripBean tripBean) {
        this.holder = tripViewHolder;
        this.trip = tripBean;
    }

    @Override
    public final void onClick(View view) {
        // Appending the id to a new StringBuilder gives its plain string form, for example "42".
        this.holder.showBottonSheet(this.holder.adapter.context, new StringBuilder().append(this.trip.getId()).toString());
    }
}
