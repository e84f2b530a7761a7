/*
 * Builds a TripBottomSheetFragment from the fields of the trip at the holder's current position
 * and shows it through the fragment manager of the adapter's context. The cast fails with
 * ClassCastException unless that context is a SpecificCountryUsersActivity.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.SpecificCountryUsersActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;

public final class TripBottomSheetClickListener implements View.OnClickListener {
    public final countryTripAdapter.AllMemoryHolderTwo holder;

    public TripBottomSheetClickListener(countryTripAdapter.AllMemoryHolderTwo holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Arguments follow the constructor's order: id, position, title, the trip category twice,
        // start and end location, the trip user's picture, cover image, the label
        // Explore_Trending, start and end time, start and end coordinates, user id, name, picture
        // again, then the holiday location and coordinates and the holder's mainContentContainer.
        // Values prefixed with an empty string become text, so a null among them arrives as
        // "null".
        TripBottomSheetFragment tripBottomSheetFragment = new TripBottomSheetFragment("" + holder.adapter.trips.get(holder.getAdapterPosition()).getId(),
                holder.getAdapterPosition(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTitle(),
                "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTripCategory(),
                "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTripCategory(),
                "" + holder.adapter.trips.get(holder.getAdapterPosition()).getStartLocation(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getEndLocation(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getProfile_pic_url(), holder.adapter.trips.get(holder.getAdapterPosition()).getCoverImg(),
                "Explore_Trending", "" + holder.adapter.trips.get(holder.getAdapterPosition()).getStartTime(),
                "" + holder.adapter.trips.get(holder.getAdapterPosition()).getEndTime(), holder.adapter.trips.get(holder.getAdapterPosition()).getStart_lat(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getStart_lng(), holder.adapter.trips.get(holder.getAdapterPosition()).getEnd_lat(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getEnd_lng(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getUserId(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getName(), holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getProfile_pic_url(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_location(), holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_lat(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_long(), holder.mainContentContainer);
        // A fragment's getTag is null until it is added, so the sheet is shown with no tag.
        tripBottomSheetFragment.show(((SpecificCountryUsersActivity) holder.adapter.context).getSupportFragmentManager(), tripBottomSheetFragment.getTag());
    }
}
