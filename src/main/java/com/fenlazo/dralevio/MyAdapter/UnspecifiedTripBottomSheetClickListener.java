/*
 * Shows a TripBottomSheetFragment for a trip in the explore list's unspecified section. It passes
 * the trip's id, adapter position, text fields, locations, times, coordinates and owner details,
 * plus the holder's main content layout, tagged Explore_Unspecified.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;

public final class UnspecifiedTripBottomSheetClickListener implements View.OnClickListener{

    private final NewMyExploreAdapter.NewUnspecifiedViewHolder holder;

    private final TripBean trip;

    public UnspecifiedTripBottomSheetClickListener(NewMyExploreAdapter.NewUnspecifiedViewHolder holder, TripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        // Concatenating with "" turns each value into a string, and a null becomes "null". Unlike
        // the trending listener, both category arguments and both times are passed as text. The
        // adapter position is read at tap time and is -1 during a pending layout.
        TripBottomSheetFragment bottomSheetFragment = new TripBottomSheetFragment("" + trip.getId(), holder.getAdapterPosition(),
                trip.getTitle()+"",
                trip.getTrip_category()+"",
                trip.getTrip_category()+"",
                trip.getStart_location()+"",
                trip.getEnd_location(),
                trip.getUserBean().getProfile_pic(),
                trip.getCover_img(),
                "Explore_Unspecified",
                trip.getStart_time()+"",
                trip.getEnd_time()+"",
                trip.getStart_lat(),trip.getStart_lng(),trip.getEnd_lat(),
                trip.getEnd_lng(),
                trip.getUserBean().getId()+"",
                trip.getUserBean().getName(),
                trip.getUserBean().getProfile_pic(),
                trip.getHoliday_location(),
                trip.getHoliday_lat(),trip.getHoliday_long(),
                holder.mainContentLayout);
        // The cast needs the adapter's context to be a HomeActivity; any other context throws
        // ClassCastException before the sheet is shown.
        bottomSheetFragment.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), bottomSheetFragment.getTag());
    }
}
