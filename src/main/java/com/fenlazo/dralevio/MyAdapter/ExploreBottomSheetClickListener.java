/*
 * On tap, has the holder's adapter show its bottom sheet for the trip bound to this listener,
 * using the adapter's own context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class ExploreBottomSheetClickListener implements View.OnClickListener {
    public final TripAllData data;
    public final MyExploreFiveAdapter.AllMemoryHolderTwo holder;

    public ExploreBottomSheetClickListener(MyExploreFiveAdapter.AllMemoryHolderTwo holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // The id is passed as a String made by appending empty text.
        holder.adapter.showBottonSheet(holder.adapter.context, data.getId() + "");
    }
}
