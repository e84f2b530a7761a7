/*
 * Shows the trip details bottom sheet for a trip bound to MyFriendsFiveAdapternew's
 * NewUnspecifiedViewHolder. On tap it copies the trip's fields, its owner's id, name and picture,
 * the holder's adapter position and mainContentLayout into a new TripBottomSheetFragment. It then
 * shows the fragment on HomeActivity's fragment manager.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripDetailsClickListener implements View.OnClickListener {
    public final TripAllData tripData;
    public final MyFriendsFiveAdapternew.NewUnspecifiedViewHolder viewHolder;

    public TripDetailsClickListener(MyFriendsFiveAdapternew.NewUnspecifiedViewHolder newUnspecifiedViewHolder, TripAllData tripAllData) {
        this.viewHolder = newUnspecifiedViewHolder;
        this.tripData = tripAllData;
    }

    @Override
    public final void onClick(View view) {
        // The trip category goes into two separate builders, so two arguments get the same text,
        // and "Explore_Unspecified" is a fixed string. getUserBean() must not be null, or this
        // line throws NullPointerException.
        TripBottomSheetFragment tripBottomSheetFragment = new TripBottomSheetFragment("" + this.tripData.getId(), this.viewHolder.getAdapterPosition(), "" + this.tripData.getTitle(), StringBuilderHelper.appendTripCategory(this.tripData, new StringBuilder(), ""), StringBuilderHelper.appendTripCategory(this.tripData, new StringBuilder(), ""), "" + this.tripData.getStart_location(), this.tripData.getEnd_location(), this.tripData.getUserBean().getProfile_pic(), this.tripData.getCover_img(), "Explore_Unspecified", "" + this.tripData.getStart_time(), "" + this.tripData.getEnd_time(), this.tripData.getStart_lat(), this.tripData.getStart_lng(), this.tripData.getEnd_lat(), this.tripData.getEnd_lng(), "" + this.tripData.getUserBean().getId(), this.tripData.getUserBean().getName(), this.tripData.getUserBean().getProfile_pic(), this.tripData.getHoliday_location(), this.tripData.getHoliday_lat(), this.tripData.getHoliday_long(), this.viewHolder.mainContentLayout);
        // The cast requires the adapter's context to be a HomeActivity.
        tripBottomSheetFragment.show(((HomeActivity) this.viewHolder.adapter.context).getSupportFragmentManager(), tripBottomSheetFragment.getTag());
    }
}
