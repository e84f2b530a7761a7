/*
 * Opens a TripBottomSheetFragment for the tapped trip in the all-trips feed. The sheet gets the
 * trip's id, title, categories, locations, times, coordinates and cover image, plus its user's id,
 * name and picture. It also gets the adapter's feedType and the holder's main_content view, and is
 * shown through HomeActivity's fragment manager.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;

public final class TripInfoClickListener implements View.OnClickListener {
    public final TripsFeedAllAddAdapter.TripViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Any failure while building or showing the sheet is printed and no sheet appears.
        // Examples are a null trip user, a position of RecyclerView.NO_POSITION (-1), or a context
        // that is not a HomeActivity.
        try {
            // Only the arguments prefixed with "" are turned into strings, so a null value among
            // them arrives as "null".
            TripBottomSheetFragment tripBottomSheetAction = new TripBottomSheetFragment("" + holder.adapter.trips.get(holder.getAdapterPosition()).getId(), holder.getAdapterPosition(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTitle(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTripCategory(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getCategory(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getStartLocation(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getEndLocation(), holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getProfile_pic_url(), holder.adapter.trips.get(holder.getAdapterPosition()).getCoverImg(), holder.adapter.feedType, holder.adapter.trips.get(holder.getAdapterPosition()).getStartTime(), holder.adapter.trips.get(holder.getAdapterPosition()).getEndTime(), holder.adapter.trips.get(holder.getAdapterPosition()).getStart_lat(), holder.adapter.trips.get(holder.getAdapterPosition()).getStart_lng(), holder.adapter.trips.get(holder.getAdapterPosition()).getEnd_lat(), holder.adapter.trips.get(holder.getAdapterPosition()).getEnd_lng(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getUserId(), holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getName(), holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getProfile_pic_url(), holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_location(), holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_lat(), holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_long(), holder.main_content);
            tripBottomSheetAction.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), tripBottomSheetAction.getTag());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    public TripInfoClickListener(TripsFeedAllAddAdapter.TripViewHolder holder) {
        this.holder = holder;
    }

}
