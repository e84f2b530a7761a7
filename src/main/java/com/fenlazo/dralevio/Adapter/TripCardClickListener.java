/*
 * Handles a tap on a trip card in the grid. When the trip has a holiday location, it first asks
 * the adapter to resolve it. It then builds the trip options sheet from the trip's fields and
 * stores it in the adapter's unspecifiedSheet field before showing it. The callback given to the
 * sheet reaches the sheet again through that field to dismiss it after removing the row, so the
 * field must still hold this sheet when the callback runs.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.OnItemClick;

import util.UrlBuilder;

/**
 * Card click: looks up the holiday location and opens the trip options sheet.
 * The item is removed from the list when the sheet calls back with its position.
 */
public final class TripCardClickListener implements View.OnClickListener {
    public final TripsFeedGridAdapter.AllMemoryHolder holder;

    public TripCardClickListener(TripsFeedGridAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The location lookup is skipped for trips without a holiday location, and the current
        // adapter position is passed along with the address.
        if (holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_location() != null) {
            TripsFeedGridAdapter adapter = holder.adapter;
            adapter.getLocationFromAddress(adapter.context, adapter.trips.get(holder.getAdapterPosition()).getHoliday_location(), holder.getAdapterPosition());
        }
        // destination keeps the empty string if reading the trip throws; otherwise it becomes the
        // trip's holiday location, which may be null.
        String destination = "";
        try {
            destination = (holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_location() != null ? holder.adapter.trips.get(holder.getAdapterPosition()) : holder.adapter.trips.get(holder.getAdapterPosition())).getHoliday_location();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The "" + prefixes turn each value into text, so a null id or title arrives as the string
        // "null". The trip category fills two argument slots, and the source tag is fixed to
        // Explore_Trending.
        holder.adapter.unspecifiedSheet = new TripunspecifiedBottomSheetFragment("" + holder.adapter.trips.get(holder.getAdapterPosition()).getId(), holder.getAdapterPosition(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTitle(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTripCategory(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTripCategory(), UrlBuilder.build(destination, ""), holder.adapter.trips.get(holder.getAdapterPosition()).getEndLocation(), holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getProfile_pic_url(), holder.adapter.trips.get(holder.getAdapterPosition()).getCoverImg(), "Explore_Trending", "" + holder.adapter.trips.get(holder.getAdapterPosition()).getStartTime(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getEndTime(), holder.adapter.trips.get(holder.getAdapterPosition()).getStart_lat(), holder.adapter.trips.get(holder.getAdapterPosition()).getStart_lng(), holder.adapter.trips.get(holder.getAdapterPosition()).getEnd_lat(), holder.adapter.trips.get(holder.getAdapterPosition()).getEnd_lng(), "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getUserId(), holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getName(), holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getProfile_pic_url(), holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_location(), holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_lat(), holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_long(), holder.mainContainer, new OnItemClick() {
            @Override
            public final void onClick(String position) {
                // The position comes back as text and is parsed. For example, a sheet opened for
                // row 3 sends "3", which removes trips[3] and notifies a removal at 3; a
                // non-numeric value throws NumberFormatException.
                int posi = Integer.parseInt(position);
                // Removes from the backing list and notifies the adapter; the sheet is dismissed after the removal.
                holder.adapter.trips.remove(posi);
                holder.adapter.notifyItemRemoved(posi);
                holder.adapter.unspecifiedSheet.dismiss();
            }
        });
        TripsFeedGridAdapter adapter = holder.adapter;
        adapter.unspecifiedSheet.show(((AppCompatActivity) adapter.context).getSupportFragmentManager(), holder.adapter.unspecifiedSheet.getTag());
    }
}
