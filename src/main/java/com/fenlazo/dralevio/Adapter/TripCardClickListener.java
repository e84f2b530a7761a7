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
    /**
     * Holder whose current adapter position picks the trip on every read below, so the position is
     * taken at click time.
     */
    public final TripsFeedGridAdapter.AllMemoryHolder holder;

    public TripCardClickListener(TripsFeedGridAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        TripsFeedGridAdapter.AllMemoryHolder h = holder;
        // Location lookup runs only for trips with a holiday location; the sheet below opens
        // either way.
        if (h.adapter.trips.get(h.getAdapterPosition()).getHoliday_location() != null) {
            TripsFeedGridAdapter adapter = h.adapter;
            adapter.getLocationFromAddress(adapter.context, adapter.trips.get(h.getAdapterPosition()).getHoliday_location(), h.getAdapterPosition());
        }
        // Keeps its initial value if reading the trip throws.
        String destination = "";
        try {
            destination = (h.adapter.trips.get(h.getAdapterPosition()).getHoliday_location() != null ? h.adapter.trips.get(h.getAdapterPosition()) : h.adapter.trips.get(h.getAdapterPosition())).getHoliday_location();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sheet is stored on the adapter so the callback below can dismiss it. Every
        // getAdapterPosition call assumes the holder is still bound; a value of -1 makes get
        // throw.
        h.adapter.unspecifiedSheet = new TripunspecifiedBottomSheetFragment("" + h.adapter.trips.get(h.getAdapterPosition()).getId(), h.getAdapterPosition(), "" + h.adapter.trips.get(h.getAdapterPosition()).getTitle(), "" + h.adapter.trips.get(h.getAdapterPosition()).getTripCategory(), "" + h.adapter.trips.get(h.getAdapterPosition()).getTripCategory(), UrlBuilder.build(destination, ""), h.adapter.trips.get(h.getAdapterPosition()).getEndLocation(), h.adapter.trips.get(h.getAdapterPosition()).getTripUser().getProfile_pic_url(), h.adapter.trips.get(h.getAdapterPosition()).getCoverImg(), "Explore_Trending", "" + h.adapter.trips.get(h.getAdapterPosition()).getStartTime(), "" + h.adapter.trips.get(h.getAdapterPosition()).getEndTime(), h.adapter.trips.get(h.getAdapterPosition()).getStart_lat(), h.adapter.trips.get(h.getAdapterPosition()).getStart_lng(), h.adapter.trips.get(h.getAdapterPosition()).getEnd_lat(), h.adapter.trips.get(h.getAdapterPosition()).getEnd_lng(), "" + h.adapter.trips.get(h.getAdapterPosition()).getTripUser().getUserId(), h.adapter.trips.get(h.getAdapterPosition()).getTripUser().getName(), h.adapter.trips.get(h.getAdapterPosition()).getTripUser().getProfile_pic_url(), h.adapter.trips.get(h.getAdapterPosition()).getHoliday_location(), h.adapter.trips.get(h.getAdapterPosition()).getHoliday_lat(), h.adapter.trips.get(h.getAdapterPosition()).getHoliday_long(), h.mainContainer, new OnItemClick() {
            @Override
            public final void onClick(String position) {
                // The sheet reports the position as text; a non-numeric value throws
                // NumberFormatException here.
                int posi = Integer.parseInt(position);
                // Removes from the backing list and notifies the adapter; the sheet is dismissed after the removal.
                h.adapter.trips.remove(posi);
                h.adapter.notifyItemRemoved(posi);
                h.adapter.unspecifiedSheet.dismiss();
            }
        });
        TripsFeedGridAdapter adapter = h.adapter;
        // The adapter context must be an AppCompatActivity, or the cast throws ClassCastException.
        adapter.unspecifiedSheet.show(((AppCompatActivity) adapter.context).getSupportFragmentManager(), h.adapter.unspecifiedSheet.getTag());
    }
}
