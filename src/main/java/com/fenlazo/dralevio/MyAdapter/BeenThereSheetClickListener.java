/*
 * Click handler that asks the row holder's MyFriendsFiveAdapternew to show its "been there" bottom
 * sheet for the bound trip, using that adapter's own context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class BeenThereSheetClickListener implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder;
    public final TripAllData tripData;

    public BeenThereSheetClickListener(MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder, TripAllData tripData) {
        this.holder = holder;
        this.tripData = tripData;
    }

    @Override
    public final void onClick(View it) {
        this.tripData.getId();
        MyFriendsFiveAdapternew adapter = this.holder.adapter;
        // The id is joined to an empty string, so the sheet always gets text whatever getId
        // returns, and a null id arrives as "null".
        adapter.showBottonSheetBeenThere(adapter.context, "" + this.tripData.getId());
    }
}
