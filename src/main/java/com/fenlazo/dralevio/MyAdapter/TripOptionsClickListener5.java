/*
 * Opens the trip options bottom sheet for a trip in the trending explore list. The
 * TripBottomSheetFragment gets the trip's id, title, locations, times, coordinates, holiday
 * fields, cover image and owner details, tagged with the source "Explore_Trending". The row's
 * current position and its mainContainer view are passed too. The sheet is shown through
 * HomeActivity's support fragment manager.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripOptionsClickListener5 implements View.OnClickListener {
    public final TripAllData trip;
    public final MyTrendingFiveAdapter.AllMemoryHolderTwo holder;

    public TripOptionsClickListener5(MyTrendingFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View view) {
        // Two arguments come from the same StringBuilderHelper.appendTripCategory call, each on a
        // fresh StringBuilder, and the owner's profile picture also fills two parameters. Values
        // with a "" prefix become Strings, a null becoming "null"; end location, coordinates and
        // holiday fields pass as returned.
        TripBottomSheetFragment tripBottomSheetFragment = new TripBottomSheetFragment("" + trip.getId(), holder.getAdapterPosition(), "" + trip.getTitle(), android.support.v4.media.StringBuilderHelper.appendTripCategory(trip, new StringBuilder(), ""), android.support.v4.media.StringBuilderHelper.appendTripCategory(trip, new StringBuilder(), ""), "" + trip.getStart_location(), trip.getEnd_location(), trip.getUserBean().getProfile_pic(), trip.getCover_img(), "Explore_Trending", "" + trip.getStart_time(), "" + trip.getEnd_time(), trip.getStart_lat(), trip.getStart_lng(), trip.getEnd_lat(), trip.getEnd_lng(), "" + trip.getUserBean().getId(), trip.getUserBean().getName(), trip.getUserBean().getProfile_pic(), trip.getHoliday_location(), trip.getHoliday_lat(), trip.getHoliday_long(), holder.mainContainer);
        // The adapter's context is cast to HomeActivity to reach its fragment manager.
        tripBottomSheetFragment.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), tripBottomSheetFragment.getTag());
    }
}
