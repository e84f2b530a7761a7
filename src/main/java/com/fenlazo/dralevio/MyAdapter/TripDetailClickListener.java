/*
 * Opens the trip details bottom sheet for a trip in an explore row. It passes the trip's fields,
 * the current adapter position, the source label "Explore_Trending" and the holder's main
 * container to TripBottomSheetFragment, and shows the sheet through HomeActivity's fragment
 * manager.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripDetailClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    public TripDetailClickListener(MyExploreFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    // Opens the trip details bottom sheet for the clicked trip.
    @Override
    public final void onClick(View it) {
        // The category text is built twice from fresh builders and passed for two parameters.
        // Fields wrapped in empty-string concatenation turn null into "null", while end location,
        // cover image and the coordinates are passed raw. getUserBean is called several times, so
        // a null user throws NullPointerException.
        TripBottomSheetFragment fragment = new TripBottomSheetFragment("" + this.trip.getId(), this.holder.getAdapterPosition(), "" + this.trip.getTitle(), StringBuilderHelper.appendTripCategory(this.trip, new StringBuilder(), ""), StringBuilderHelper.appendTripCategory(this.trip, new StringBuilder(), ""), "" + this.trip.getStart_location(), this.trip.getEnd_location(), this.trip.getUserBean().getProfile_pic(), this.trip.getCover_img(), "Explore_Trending", "" + this.trip.getStart_time(), "" + this.trip.getEnd_time(), this.trip.getStart_lat(), this.trip.getStart_lng(), this.trip.getEnd_lat(), this.trip.getEnd_lng(), "" + this.trip.getUserBean().getId(), this.trip.getUserBean().getName(), this.trip.getUserBean().getProfile_pic(), this.trip.getHoliday_location(), this.trip.getHoliday_lat(), this.trip.getHoliday_long(), this.holder.mainContainer);
        // The cast requires the adapter's context to be a HomeActivity.
        FragmentManager fragmentManager = ((HomeActivity) this.holder.adapter.context).getSupportFragmentManager();
        fragment.show(fragmentManager, fragment.getTag());

    }
}
