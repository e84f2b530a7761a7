package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;

/**
 * Shows the trip bottom sheet for an unspecified trip card of the friends' feed; times and
 * category are passed as strings.
 */
public final class UnspecifiedTripOptionsClickListener implements View.OnClickListener {
    private final NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder;
    private final TripBean trip;

    public UnspecifiedTripOptionsClickListener(NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder, TripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        TripBottomSheetFragment bottomSheetFragment = new TripBottomSheetFragment("" + trip.getId(), holder.getAdapterPosition(),
                trip.getTitle() + "",
                trip.getTrip_category() + "",
                trip.getTrip_category() + "",
                trip.getStart_location() + "",
                trip.getEnd_location() + "",
                trip.getUserBean().getProfile_pic(),
                trip.getCover_img(),
                "Friends_Feed", trip.getStart_time() + "", trip.getEnd_time() + "",
                trip.getStart_lat(), trip.getStart_lng(),
                trip.getEnd_lat(), trip.getEnd_lng(), trip.getUserBean().getId() + "",
                trip.getUserBean().getName(),
                trip.getUserBean().getProfile_pic(),
                trip.getHoliday_location(), trip.getHoliday_lat(), trip.getHoliday_long(),
                holder.mainContentContainer
        );
        bottomSheetFragment.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), bottomSheetFragment.getTag());
    }
}
