/*
 * Opens the trip bottom sheet for an explore trip row from HomeActivity. It passes the trip's id,
 * title, category, places, times, coordinates and holiday data, the owner's id, name and picture,
 * the row position, the source "Explore_Trending" and the row's main content layout.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;

public final class TripBottomSheetClickListener3 implements View.OnClickListener {
    public final NewMyExploreAdapter.TripViewHolder holder;
    public final TripBean bean;

    @Override
    public final void onClick(View view) {
        // Fields joined with "" arrive as text, so a null title or start location arrives as
        // "null"; the owner's picture is passed twice.
        TripBottomSheetFragment tripBottomSheetFragment = new TripBottomSheetFragment(bean.getId() + "", holder.getAdapterPosition(), bean.getTitle() + "",
                "" + bean.getTrip_category(), bean.getTrip_category(), bean.getStart_location() + "",
                bean.getEnd_location(), bean.getUserBean().getProfile_pic(), bean.getCover_img(), "Explore_Trending",
                bean.getStart_time(), bean.getEnd_time(), bean.getStart_lat(), bean.getStart_lng(),
                bean.getEnd_lat(), bean.getEnd_lng(), bean.getUserBean().getId() + "", bean.getUserBean().getName(),
                bean.getUserBean().getProfile_pic(), bean.getHoliday_location(), bean.getHoliday_lat(),
                bean.getHoliday_long(), holder.mainContentLayout);
        // The cast requires the adapter's context to be a HomeActivity.
        tripBottomSheetFragment.show(((HomeActivity) holder.adapter.context).getSupportFragmentManager(), tripBottomSheetFragment.getTag());
    }

    public TripBottomSheetClickListener3(NewMyExploreAdapter.TripViewHolder holder, TripBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
