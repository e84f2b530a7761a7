/*
 * Opens the memory plan bottom sheet for a trending item after geocoding the item's country name
 * into coordinates. LocationAddress turns the country text into an Address, and the sheet opens
 * only for a non-null result, so a country that does not resolve gives no visible response. The
 * sheet receives the item id, two fixed labels, the poster's picture, id and name, the country id,
 * and the coordinates as text.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.location.Address;
import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryPlanBottomSheetFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MuseAllData;
import com.fenlazo.dralevio.Utils.LocationAddress;

import java.util.Objects;

public final class MemoryPlanClickListener2 implements View.OnClickListener {
    public final NewMyFriendsFiveAdapter.MuseViewHolder holder;
    public final MuseAllData museData;

    public MemoryPlanClickListener2(NewMyFriendsFiveAdapter.MuseViewHolder museViewHolder, MuseAllData museAllData) {
        this.holder = museViewHolder;
        this.museData = museAllData;
    }

    @Override
    public final void onClick(View view) {
        museData.getCountry();
        // The Address is returned directly, so the geocoding finishes inside the click handler
        // before the sheet is built.
        Address address = new LocationAddress().getAddressFromLocationName(museData.getCountry(), holder.adapter.context);
        Objects.toString(address);
        if (address != null) {
            // Each coordinate is appended to an empty builder, so a latitude of 41.9 becomes
            // "41.9". The poster's profile picture fills three argument slots.
            MemoryPlanBottomSheetFragment bottomSheetFragment = new MemoryPlanBottomSheetFragment("" + museData.getId(), "Memory",
                    museData.getUserBean().getProfile_pic(), museData.getUserBean().getProfile_pic(), "Explore_Trending",
                    museData.getCountry_id(),
                    android.support.v4.media.StringBuilderHelper.startWith("").append(address.getLatitude()).toString(),
                    android.support.v4.media.StringBuilderHelper.startWith("").append(address.getLongitude()).toString(),
                    "" + museData.getUserBean().getId(), museData.getUserBean().getName(), museData.getUserBean().getProfile_pic());
            // The adapter context is cast to HomeActivity to reach its fragment manager; any other
            // context throws ClassCastException.
            bottomSheetFragment.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), bottomSheetFragment.getTag());
        }
    }
}
