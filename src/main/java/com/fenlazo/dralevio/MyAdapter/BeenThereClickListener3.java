/*
 * Tapping a trip row calls showBottonSheetBeenThere on the holder's owning MyFriendsFiveAdapter,
 * passing that adapter's context and the trip id as text.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class BeenThereClickListener3 implements View.OnClickListener {
    public final TripAllData tripData;
    public final MyFriendsFiveAdapter.AllMemoryHolderTwo viewHolder;

    public BeenThereClickListener3(MyFriendsFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.viewHolder = allMemoryHolderTwo;
        this.tripData = tripAllData;
    }

    @Override
    public final void onClick(View view) {
        this.tripData.getId();
        MyFriendsFiveAdapter myFriendsFiveAdapter = this.viewHolder.adapter;
        // Concatenating with an empty string turns the id into the text the sheet method takes.
        myFriendsFiveAdapter.showBottonSheetBeenThere(myFriendsFiveAdapter.context, "" + this.tripData.getId());
    }
}
