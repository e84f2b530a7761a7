/*
 * Opens a trip details bottom sheet from the country trips list. On tap it first passes the trip's
 * holiday location and position to the adapter's getLocationFromAddress. It then builds a
 * TripunspecifiedBottomSheetFragment from the trip's fields, its user's fields, the source label
 * "Explore_Trending" and the holder's content container, and shows it through the hosting
 * activity's fragment manager.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.SpecificCountryUsersActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;

public final class ExploreTripClickListener implements View.OnClickListener {
    public final countryTripAdapter.AllMemoryHolder holder;

    @Override
    public final void onClick(View view) {
        holder.adapter.getLocationFromAddress(holder.adapter.context, holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_location(), holder.getAdapterPosition());
        // Arguments prefixed with "" are passed as strings, so a null field arrives as "null",
        // while the others pass through unchanged. getTripUser() is read without a null check and
        // must be non-null here. The NoOpItemClickListener means any click the sheet reports back
        // is ignored.
        TripunspecifiedBottomSheetFragment location = new TripunspecifiedBottomSheetFragment("" + holder.adapter.trips.get(holder.getAdapterPosition()).getId(), holder.getAdapterPosition(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTitle(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTripCategory(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTripCategory(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getStartLocation(), holder.adapter.trips.get(holder.getAdapterPosition()).getEndLocation(), holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getProfile_pic_url(), holder.adapter.trips.get(holder.getAdapterPosition()).getCoverImg(), "Explore_Trending", "" + holder.adapter.trips.get(holder.getAdapterPosition()).getStartTime(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getEndTime(), holder.adapter.trips.get(holder.getAdapterPosition()).getStart_lat(), holder.adapter.trips.get(holder.getAdapterPosition()).getStart_lng(), holder.adapter.trips.get(holder.getAdapterPosition()).getEnd_lat(), holder.adapter.trips.get(holder.getAdapterPosition()).getEnd_lng(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getUserId(), holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getName(), holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getProfile_pic_url(), holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_location(), holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_lat(), holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_long(), holder.mainContentContainer, new NoOpItemClickListener());
        // The context is cast to SpecificCountryUsersActivity, so this listener only works inside
        // that activity; anywhere else the cast throws.
        location.show(((SpecificCountryUsersActivity) holder.adapter.context).getSupportFragmentManager(), location.getTag());
    }

    public ExploreTripClickListener(countryTripAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }
}
