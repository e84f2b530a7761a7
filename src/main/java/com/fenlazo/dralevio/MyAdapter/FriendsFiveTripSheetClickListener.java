/*
 * Opens the trip bottom sheet for a tapped row. It passes the trip's id, title, category,
 * locations, times, coordinates, owner details and the row's container view, with the fixed source
 * tag "Explore_Unspecified".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class FriendsFiveTripSheetClickListener implements View.OnClickListener {
    public final MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder;
    public final TripAllData trip;

    @Override
    public final void onClick(View it) {
            // Arguments are positional. Values built with "" + become strings, so a null title
            // arrives as "null", while end location, images and coordinates are passed as they
            // are.
            TripBottomSheetFragment fragment = new TripBottomSheetFragment
                    ("" + trip.getId()
                            , holder.getAdapterPosition(), "" + trip.getTitle(),
                            android.support.v4.media.StringBuilderHelper.appendTripCategory(trip,new StringBuilder(),""),
                            android.support.v4.media.StringBuilderHelper.appendTripCategory(trip,new StringBuilder(),""),
                            "" + trip.getStart_location(),
                            trip.getEnd_location(),
                            trip.getUserBean().getProfile_pic(),
                            trip.getCover_img()
                            , "Explore_Unspecified",
                            "" + trip.getStart_time()
                            ,"" + trip.getEnd_time()
                            ,trip.getStart_lat(), trip.getStart_lng(),
                            trip.getEnd_lat(), trip.getEnd_lng(),
                            "" + trip.getUserBean().getId()
                            ,trip.getUserBean().getName(),
                            trip.getUserBean().getProfile_pic()
                            , trip.getHoliday_location(),
                            trip.getHoliday_lat(), trip.getHoliday_long(), holder.mainContainer);
        TripBottomSheetFragment bottomSheetFragment = fragment;
        // The cast requires the adapter's context to be a HomeActivity.
        bottomSheetFragment.show((((HomeActivity)holder.adapter.context).getSupportFragmentManager()), bottomSheetFragment.getTag());
    }
    public FriendsFiveTripSheetClickListener(MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder,TripAllData trip){
        this.holder = holder;
        this.trip = trip;
    }

}
