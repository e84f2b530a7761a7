/*
 * Opens the plan bottom sheet for a trending memory row after resolving the memory's place to
 * coordinates. The place name is the memory's country id if set, else its country. If no address
 * is found, nothing is shown. The sheet gets the memory id, the labels "Memory" and
 * "Explore_Trending", the country id, latitude, longitude, and the owner's id, name and picture.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.location.Address;
import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryPlanBottomSheetFragment;
import com.fenlazo.dralevio.Utils.LocationAddress;

import java.util.Objects;

public final class MemoryPlanClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.MuseViewHolder holder;


    @Override
    public final void onClick(View view) {
        LocationAddress address = new LocationAddress();
        // The row's item is read again for every field, each time at the current adapter position.
        Address location = address.getAddressFromLocationName(holder.adapter.items.get(holder.getAdapterPosition()).getMuseAllData().getCountry_id()!=null?holder.adapter.items.get(holder.getAdapterPosition()).getMuseAllData().getCountry_id():holder.adapter.items.get(holder.getAdapterPosition()).getMuseAllData().getCountry(), holder.adapter.context);
        Objects.toString(location);
        if(location!=null) {
            // Coordinates are passed as strings; for example, latitude 48.5 becomes "48.5". The
            // owner's profile picture is passed three times as given.
            MemoryPlanBottomSheetFragment planDialog = new MemoryPlanBottomSheetFragment("" + holder.adapter.items.get(holder.getAdapterPosition()).getMuseAllData().getId(),
                    "Memory",holder.adapter.items.get(holder.getAdapterPosition()).getMuseAllData().getUserBean().getProfile_pic(),holder.adapter.items.get(holder.getAdapterPosition()).getMuseAllData().getUserBean().getProfile_pic(),"Explore_Trending",holder.adapter.items.get(holder.getAdapterPosition()).getMuseAllData().getCountry_id(),""+location.getLatitude(),""+location.getLongitude(),""+holder.adapter.items.get(holder.getAdapterPosition()).getMuseAllData().getUserBean().getId(),holder.adapter.items.get(holder.getAdapterPosition()).getMuseAllData().getUserBean().getName(),holder.adapter.items.get(holder.getAdapterPosition()).getMuseAllData().getUserBean().getProfile_pic());

            // Requires the adapter context to be a HomeActivity.
            planDialog.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), planDialog.getTag());
        }
    }

    public MemoryPlanClickListener(MyExploreFiveAdapter.MuseViewHolder holder) {
        this.holder = holder;
    }
}
