package com.fenlazo.dralevio.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshBroadcastReceiver extends BroadcastReceiver {
    private final MyTripsFragment tripsFragment;

    public RefreshBroadcastReceiver(MyTripsFragment fragment) {
        this.tripsFragment = fragment;
    }

    /**
     * Only resets paging and empties the list, and tells the adapter. It does not reload, so the
     * next loadTrips refills it from page 1.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        tripsFragment.currentPage = 1;
        tripsFragment.tripsList.clear();
        MyTripsFragment.adapter.notifyDataSetChanged();


    }
}
