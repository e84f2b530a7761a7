/*
 * Opens TripBottomSheetFragment for a trip in the friends list. It gathers about twenty values
 * from the trip captured at construction and from its user bean, adds the holder's current
 * position and main content layout, and shows the fragment through HomeActivity's fragment
 * manager.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

/**
 * Opens the trip bottom sheet for a trip row, using the holder's adapter
 * position at click time.
 */
public final class TripDetailsClickListener2 implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    public TripDetailsClickListener2(MyFriendsFiveAdapternew.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public void onClick(View view) {
        String tripID = "" + trip.getId();
        // When the holder is not bound, getAdapterPosition() returns RecyclerView.NO_POSITION
        // (-1), and that value is passed on without a check.
        int position = holder.getAdapterPosition();
        // Concatenating with "" turns a null title into the text "null". Values taken without
        // concatenation, such as endLocation and the coordinates, stay null.
        String title = "" + trip.getTitle();
        String tripCategory = android.support.v4.media.StringBuilderHelper.appendTripCategory(trip, new StringBuilder(), "");
        // tripCategory and category come from identical helper calls with the same arguments and
        // fill two separate constructor parameters.
        String category = android.support.v4.media.StringBuilderHelper.appendTripCategory(trip, new StringBuilder(), "");
        String startLocation = "" + trip.getStart_location();
        String endLocation = trip.getEnd_location();
        String profilePic = trip.getUserBean().getProfile_pic();
        String tripImage = trip.getCover_img();
        String st = "" + trip.getStart_time();
        String et = "" + trip.getEnd_time();
        String slat = trip.getStart_lat();
        String slng = trip.getStart_lng();
        String elat = trip.getEnd_lat();
        String elng = trip.getEnd_lng();
        String uid = "" + trip.getUserBean().getId();
        String uname = trip.getUserBean().getName();
        // uimg and profilePic are both read from getProfile_pic(), so the fragment gets that
        // picture in two parameters.
        String uimg = trip.getUserBean().getProfile_pic();
        String hname = trip.getHoliday_location();
        String hslat = trip.getHoliday_lat();
        String hslng = trip.getHoliday_long();
        RelativeLayout ml = holder.mainContentLayout;
        TripBottomSheetFragment bottomSheetFragment = new TripBottomSheetFragment(
                tripID, position, title, tripCategory, category, startLocation, endLocation,
                profilePic, tripImage, "Explore_Trending", st, et,
                slat, slng, elat, elng, uid, uname, uimg, hname, hslat, hslng, ml);
        // The cast requires the adapter's context to be a HomeActivity; any other context throws
        // ClassCastException.
        bottomSheetFragment.show(
                ((HomeActivity) holder.adapter.context).getSupportFragmentManager(),
                bottomSheetFragment.getTag());
    }
}
