/*
 * Opens TripunspecifiedBottomSheetFragment for the clicked trip in the favourites grid. It first
 * asks the adapter to resolve the trip's holiday location. It then copies the trip's id, category,
 * times, title, locations, coordinates, images and owner details into constructor arguments, along
 * with the adapter's userKey and the holder's mainContainer. The fragment is stored on the adapter
 * and shown in the hosting activity. Its OnItemClick callback later removes a trip from the list
 * and closes the fragment.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.OnItemClick;

import util.UrlBuilder;

public final class TripEditClickListener implements View.OnClickListener {

    public final TripsFeedFavouriteGridAdapter.AllMemoryHolder holder;

    public TripEditClickListener(TripsFeedFavouriteGridAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // getLocationFromAddress is called only when the trip has a holiday location, and the
        // holder's position is passed along with it.
        if (holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_location() != null) {
            holder.adapter.getLocationFromAddress(holder.adapter.context, holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_location(), holder.getAdapterPosition());
        }

        // Starts as "" so that if the lookup below throws, an empty address reaches
        // UrlBuilder.build.
        String locationAddress = "";
        try {
            locationAddress = (holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_location() != null)
                    ? holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_location()
                    : holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_location();
        } catch (Exception e) {
            e.printStackTrace(); // Log the exception for debugging purposes
        }

        // Each value is appended to a fresh StringBuilder, so a null from a getter becomes the
        // text "null" rather than throwing.
        StringBuilder tripIdBuilder = new StringBuilder();
        tripIdBuilder.append(holder.adapter.trips.get(holder.getAdapterPosition()).getId());
        String tripId = tripIdBuilder.toString();

        StringBuilder tripTypeBuilder = new StringBuilder();
        tripTypeBuilder.append(holder.adapter.trips.get(holder.getAdapterPosition()).getTripCategory());
        String tripType = tripTypeBuilder.toString();

        StringBuilder tripSubTypeBuilder = new StringBuilder();
        tripSubTypeBuilder.append(holder.adapter.trips.get(holder.getAdapterPosition()).getTripCategory());
        String tripSubType = tripSubTypeBuilder.toString();

        StringBuilder startTimeBuilder = new StringBuilder();
        startTimeBuilder.append(holder.adapter.trips.get(holder.getAdapterPosition()).getStartTime());
        String startTime = startTimeBuilder.toString();

        StringBuilder endTimeBuilder = new StringBuilder();
        endTimeBuilder.append(holder.adapter.trips.get(holder.getAdapterPosition()).getEndTime());
        String endTime = endTimeBuilder.toString();

        StringBuilder userIdBuilder = new StringBuilder();
        // getTripUser() is dereferenced here and below, so the trip needs a non-null user.
        userIdBuilder.append(holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getUserId());
        String userId = userIdBuilder.toString();

        // Built with the holder position as the item index. The "" + prefix on the title turns a
        // null title into the text "null".
        holder.adapter.unspecifiedFragment = new TripunspecifiedBottomSheetFragment(
                tripId,
                holder.getAdapterPosition(),
                "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTitle(),
                tripType,
                tripSubType,
                UrlBuilder.build(locationAddress, ""),
                holder.adapter.trips.get(holder.getAdapterPosition()).getEndLocation(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getProfile_pic_url(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getCoverImg(),
                holder.adapter.userKey,
                startTime,
                endTime,
                holder.adapter.trips.get(holder.getAdapterPosition()).getStart_lat(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getStart_lng(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getEnd_lat(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getEnd_lng(),
                userId,
                holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getName(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getProfile_pic_url(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_location(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_lat(),
                holder.adapter.trips.get(holder.getAdapterPosition()).getHoliday_long(),
                holder.mainContainer,
                new OnItemClick() {
                    @Override
                    public void onClick(String id) {
                        // id is parsed as a list index. For example, "3" removes the element at
                        // index 3, notifies the adapter of a removal at 3, and dismisses the
                        // stored fragment. A non-numeric id throws NumberFormatException.
                        int pos = Integer.parseInt(id);
                        holder.adapter.trips.remove(pos);
                        // notifyItemRemoved comes after the removal, so the adapter's item count
                        // already matches the shorter list.
                        holder.adapter.notifyItemRemoved(pos);
                        holder.adapter.unspecifiedFragment.dismiss();
                    }
                }
        );

        // The cast requires the adapter's context to be an AppCompatActivity; any other context
        // throws ClassCastException.
        holder.adapter.unspecifiedFragment.show(((AppCompatActivity) holder.adapter.context).getSupportFragmentManager(), holder.adapter.unspecifiedFragment.getTag());
    }
}
