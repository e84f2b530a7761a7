/*
 * Shows TripBottomSheetFragment for a trip row of the friend feed. Its arguments come from the
 * TripsDataModel captured at construction and its trip user, plus the holder's position at click
 * time and its main content container. The fragment is shown through HomeActivity's fragment
 * manager.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Model.TripsDataModel;

/**
 * Opens the trip bottom sheet for a trip row, using the holder's adapter
 * position at click time.
 */
public final class TripSheetClickListener implements View.OnClickListener {
    public final FriendFeedAdapter.TripViewHolder holder;
    public final TripsDataModel model;

    public TripSheetClickListener(FriendFeedAdapter.TripViewHolder holder, TripsDataModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // Only the id, title, trip category, start location and user id are concatenated with "",
        // so a null among them arrives as "null". The other values are passed as they are. The
        // profile picture URL fills both the profile picture and user image parameters. A holder
        // that is not bound passes position -1.
        TripBottomSheetFragment bottomSheetFragment = new TripBottomSheetFragment(
                        model.getId() + "",
                holder.getAdapterPosition(),
                model.getTitle() + "",
                model.getTripCategory() + "",
                model.getCategory(),
                model.getStartLocation() + "",
                model.getEndLocation(),
                model.getTripUser().getProfile_pic_url(),
                model.getCoverImg(),
                "Explore_Trending",
                model.getStartTime(),
                model.getEndTime(),
                model.getStart_lat(),
                model.getStart_lng(),
                model.getEnd_lat(),
                model.getEnd_lng(),
                model.getTripUser().getUserId() + "",
                model.getTripUser().getName(),
                model.getTripUser().getProfile_pic_url(),
                model.getHoliday_location(),
                model.getHoliday_lat(),
                model.getHoliday_long(),
                holder.mainContentContainer);
        // The adapter's context must be a HomeActivity, or the cast throws ClassCastException.
        bottomSheetFragment.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), bottomSheetFragment.getTag());
    }
}
