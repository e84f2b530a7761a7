/*
 * Shows a TripBottomSheetFragment for a trending trip in the friend feed. It passes the trip's id,
 * adapter position, title, category, locations, times, coordinates and owner details, plus the
 * holder's main content container, tagged Explore_Trending.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;

public final class TrendingTripBottomSheetClickListener implements View.OnClickListener{

    private final NewFriendFeedTwoAdapter.TripViewHolder holder;

    private final TripBean trip;

    public TrendingTripBottomSheetClickListener(NewFriendFeedTwoAdapter.TripViewHolder holder, TripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        // Concatenating with "" turns values into strings, and a null becomes "null". The category
        // is passed twice, once as text and once as returned. The adapter position is read at tap
        // time and is -1 while a layout is pending.
        TripBottomSheetFragment bottomSheetFragment = new TripBottomSheetFragment("" + trip.getId(), holder.getAdapterPosition(),
                trip.getTitle()+"",
                trip.getTrip_category()+"",
                trip.getTrip_category(),
                trip.getStart_location()+"",
                trip.getEnd_location(),
                trip.getUserBean().getProfile_pic(),
                trip.getCover_img(),
                "Explore_Trending", trip.getStart_time(), trip.getEnd_time(),
                trip.getStart_lat(),trip.getStart_lng(),
                trip.getEnd_lat(),trip.getEnd_lng(), trip.getUserBean().getId()+"",
                trip.getUserBean().getName(),
                trip.getUserBean().getProfile_pic(),
                trip.getHoliday_location(),trip.getHoliday_lat(),trip.getHoliday_long(),
                holder.mainContentContainer
        );
        // The cast needs the adapter's context to be a HomeActivity; any other context throws
        // ClassCastException.
        bottomSheetFragment.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), bottomSheetFragment.getTag());
    }
}
