/*
 * Opens the adapter's ping bottom sheet for a hangout memory row when tapped.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutMemoryAllData;

public final class HangoutMemoryPingClickListener implements View.OnClickListener {
    public final NewMyFriendsFiveAdapter.HangoutMemoryViewHolder holder;
    public final HangoutMemoryAllData data;

    @Override
    public final void onClick(View view) {
        NewMyFriendsFiveAdapter adapter = holder.adapter;
        // The sheet receives the adapter's context, the memory id as a string (e.g. 7 becomes
        // "7"), and the type "hangout_memory".
        adapter.showBottonSheetPing(adapter.context, data.getId() + "", "hangout_memory");

    }

    public HangoutMemoryPingClickListener(NewMyFriendsFiveAdapter.HangoutMemoryViewHolder holder, HangoutMemoryAllData data) {
        this.holder = holder;
        this.data = data;
    }
}
