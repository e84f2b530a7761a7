/*
 * Opens a TripBottomSheetFragment for one explore trip. It passes the trip's ids, title, category,
 * places, times, coordinates and owner details, plus the holder's main content container.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Bean.ExploreTripBean;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;

// Listener for TripViewHolder
public final class ExploreTripSheetListener implements View.OnClickListener {
    public final MyExploreAdapter.TripViewHolder holder;
    public final ExploreTripBean trip;

    public ExploreTripSheetListener(MyExploreAdapter.TripViewHolder holder, ExploreTripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        // Numeric ids become strings through an empty-string prefix, and the owner's picture fills
        // two argument slots. The adapter position is read at click time, so it reflects where the
        // row is now.
        TripBottomSheetFragment tripSheet = new TripBottomSheetFragment("" + trip.getId(),
                holder.getAdapterPosition(), "" + trip.getTitle(), "" + trip.getCategoryBean().getId(),
                trip.getCategoryBean().getName(), "" + trip.getStart_location(), trip.getEnd_location(),
                trip.getUserBean().getProfile_pic(), trip.getCover_img(), "Explore_Trending",
                trip.getStart_time(), trip.getEnd_time(), trip.getStart_lat(), trip.getStart_lng(),
                trip.getEnd_lat(), trip.getEnd_lng(), "" + trip.getUserBean().getId(),
                trip.getUserBean().getName(), trip.getUserBean().getProfile_pic(), trip.getHoliday_location(),
                trip.getHoliday_lat(), trip.getHoliday_long(), holder.mainContentContainer);
        // The cast needs the adapter's context to be a HomeActivity; any other context throws
        // ClassCastException here.
        tripSheet.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), tripSheet.getTag());
    }
}
