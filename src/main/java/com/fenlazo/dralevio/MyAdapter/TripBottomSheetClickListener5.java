/*
 * Opens TripBottomSheetFragment for the trip in a friends-feed row. It passes the trip's id,
 * title, locations, times, coordinates, cover image and owner details, the row's main container,
 * and the fixed source tag "Explore_Trending".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripBottomSheetClickListener5 implements View.OnClickListener {
    public final MyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    @Override
    public final void onClick(View view) {
        RelativeLayout container = this.holder.mainContainer;
        // Values prefixed with "" become Strings, so a null title or start location arrives as
        // "null"; the end location, coordinates and images are passed as returned. The position is
        // read at click time and is NO_POSITION (-1) if the row is unbound.
        TripBottomSheetFragment tripBottomSheetFragment = new TripBottomSheetFragment(""+trip.getId(),this.holder.getAdapterPosition(), ""+trip.getTitle(),""+trip.getUserBean().getName(),""+trip.getUserBean().getName(),
                ""+trip.getStart_location(),trip.getEnd_location(),trip.getUserBean().getProfile_pic(),trip.getCover_img(),"Explore_Trending",""+trip.getStart_time(),""+trip.getEnd_time(),trip.getStart_lat(),trip.getStart_lng(),trip.getEnd_lat(),trip.getEnd_lng(),""+trip.getUserBean().getId(),trip.getUserBean().getName(),
                trip.getUserBean().getProfile_pic() ,trip.getHoliday_location(),trip.getHoliday_lat(),trip.getHoliday_long()
                ,container);
        // The host context must be a HomeActivity for this cast to succeed.
        tripBottomSheetFragment.show(((HomeActivity)this.holder.adapter.context).getSupportFragmentManager(), tripBottomSheetFragment.getTag());
    }

    public TripBottomSheetClickListener5( MyFriendsFiveAdapter.AllMemoryHolderTwo holder,  TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }
}
