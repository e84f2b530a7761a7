/*
 * Opens TripBottomSheetFragment for a trip in the friends list. It passes the trip's id, title,
 * category text, locations, times, coordinates, owner details, holiday location and the holder's
 * container, then shows the fragment with the fragment manager of the hosting HomeActivity.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripBottomSheetClickListener implements View.OnClickListener {
    public final TripAllData data;
    public final NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder;

    @Override
    public final void onClick(View v) {
        // Each "" + value becomes a String, with null turning into "null", while the end location
        // and the coordinates go in as returned. The category text is built twice by the same
        // helper to fill two argument slots, and the owner's profile picture also fills two slots.
        TripBottomSheetFragment tripBottomSheetFragment = new TripBottomSheetFragment(
                "" + data.getId(), holder.getAdapterPosition(),
                "" + data.getTitle(),
                android.support.v4.media.StringBuilderHelper.appendTripCategory(data, new StringBuilder(), ""),
                android.support.v4.media.StringBuilderHelper.appendTripCategory(data, new StringBuilder(), ""),
                "" + data.getStart_location(), data.getEnd_location(),
                data.getUserBean().getProfile_pic(), data.getCover_img(),
                "Explore_Trending", "" + data.getStart_time(),
                "" + data.getEnd_time(), data.getStart_lat(), data.getStart_lng(),
                data.getEnd_lat(), data.getEnd_lng(),
                "" + data.getUserBean().getId(),
                data.getUserBean().getName(), data.getUserBean().getProfile_pic(),
                data.getHoliday_location(), data.getHoliday_lat(),
                data.getHoliday_long(), holder.mainContainer);
        // The cast requires the adapter's context to be a HomeActivity; any other context throws
        // ClassCastException.
        tripBottomSheetFragment.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(),
                tripBottomSheetFragment.getTag());
    }

    public TripBottomSheetClickListener(NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }
}
