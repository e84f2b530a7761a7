/*
 * Opens a bottom sheet with the details of the trip in the clicked row. When the trip has a
 * holiday location, the adapter's geocoding helper is first called with that address and the row
 * position. A new sheet fragment is then built from the trip's fields and its user, stored on the
 * adapter, and shown through the hosting activity's fragment manager. The sheet gets a callback
 * that removes a trip by the position string it reports and dismisses the sheet.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.OnItemClick;

public final class TripBottomSheetClickListener implements View.OnClickListener {

    /**
     * Gives the row's current position and, through adapter, the trip list, context and sheet
     * field.
     */
    public final SingleTripsFeedAdapterTwo.AllMemoryHolder holder;


    @Override
    public final void onClick(View view) {

        // Trips without a holiday location skip this step; the sheet is built either way.
        if (holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_location() != null) {
            SingleTripsFeedAdapterTwo adapter = this.holder.adapter;
            adapter.getLocationFromAddress(adapter.context, adapter.trips.get(this.holder.getAdapterPosition()).getHoliday_location(), this.holder.getAdapterPosition());
        }

        SingleTripsFeedAdapterTwo adapter = this.holder.adapter;
        // The sheet is kept on the adapter rather than in a local because the removal callback
        // reaches it there to dismiss it. Values with + "" become strings, so a null field arrives
        // as "null"; the others pass through unchanged. getTripUser() must be non-null here, or
        // this line throws.
        adapter.unspecifiedSheetFragment = new TripunspecifiedBottomSheetFragment(this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getId() + "", this.holder.getAdapterPosition(), this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTitle() + "", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTripCategory() + "", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTripCategory() + "", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getStartLocation() + "", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getEndLocation(), this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTripUser().getProfile_pic_url(), this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getCoverImg(),
                "Explore_Trending", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getStartTime() + "", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getEndTime() + "", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getStart_lat(), this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getStart_lng(), this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getEnd_lat(), this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getEnd_lng(),
                this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTripUser().getUserId() + "", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTripUser().getName(), this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTripUser().getProfile_pic_url(), this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getHoliday_location(), this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getHoliday_lat(), this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getHoliday_long(), this.holder.mainContentLayout, new OnItemClick() {
                    // Drops the trip at the reported position and closes the sheet
                    @Override
                    public final void onClick(String position) {
                        // The reported position must be a decimal string; "3" removes item 3, and
                        // non-numeric text makes parseInt throw NumberFormatException.
                        int index = Integer.parseInt(position);
                        TripBottomSheetClickListener.this.holder.adapter.trips.remove(index);
                        // Must come after the list removal so RecyclerView's count matches the
                        // data; only that row animates out.
                        TripBottomSheetClickListener.this.holder.adapter.notifyItemRemoved(index);
                        // Dismisses whichever sheet the adapter field holds at this moment.
                        TripBottomSheetClickListener.this.holder.adapter.unspecifiedSheetFragment.dismiss();
                    }
                });
        adapter = this.holder.adapter;
        // The adapter's context is cast to MySingleTripActivity, so any other context throws
        // ClassCastException here.
        adapter.unspecifiedSheetFragment.show(((MySingleTripActivity) adapter.context).getSupportFragmentManager(), this.holder.adapter.unspecifiedSheetFragment.getTag());
    }

    public TripBottomSheetClickListener(SingleTripsFeedAdapterTwo.AllMemoryHolder receiver) {
        this.holder = receiver;
    }
}
