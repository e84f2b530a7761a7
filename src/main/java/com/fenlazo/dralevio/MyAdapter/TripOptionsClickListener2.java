/*
 * On tap, asks the friends adapter to show its bottom sheet for one trip, passing the adapter's
 * context and the trip id as text.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripOptionsClickListener2 implements View.OnClickListener {
    public final TripAllData data;
    public final MyFriendsFiveAdapter.AllMemoryHolderTwo holder;

    @Override
    public final void onClick(View v) {
        data.getId();
        MyFriendsFiveAdapter adapter = holder.adapter;
        StringBuilder sb = new StringBuilder();
        // Appending the id to an empty builder gives its text form, so 15 becomes "15".
        sb.append("");
        sb.append(data.getId());
        adapter.showBottonSheet(adapter.context, sb.toString());
    }

    public TripOptionsClickListener2(MyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }
}
