/*
 * Opens the trip options bottom sheet for a trending trip row. It hands over the trip's details,
 * its poster's details and the row's position, with "Explore_Trending" as the source label.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Bean.ExploreTripBean;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;

public final class TripSheetClickListener2 implements View.OnClickListener {
    public final MyTrendingAdapter.TripViewHolder holder;
    public final ExploreTripBean tripBean;

    public TripSheetClickListener2(MyTrendingAdapter.TripViewHolder tripViewHolder, ExploreTripBean exploreTripBean) {
        this.holder = tripViewHolder;
        this.tripBean = exploreTripBean;
    }

    @Override
    public final void onClick(View view) {
        // The poster's profile picture fills two separate argument slots. The ids, title and start
        // location are forced to strings with "" +, while the other values pass through as
        // returned. The position is read at click time, and the row's main content container is
        // passed as the last argument.
        TripBottomSheetFragment tripBottomSheetFragment = new TripBottomSheetFragment("" + this.tripBean.getId(), this.holder.getAdapterPosition(), "" + this.tripBean.getTitle(), "" + this.tripBean.getCategoryBean().getId(), this.tripBean.getCategoryBean().getName(), "" + this.tripBean.getStart_location(), this.tripBean.getEnd_location(), this.tripBean.getUserBean().getProfile_pic(), this.tripBean.getCover_img(), "Explore_Trending", this.tripBean.getStart_time(), this.tripBean.getEnd_time(), this.tripBean.getStart_lat(), this.tripBean.getStart_lng(), this.tripBean.getEnd_lat(), this.tripBean.getEnd_lng(), "" + this.tripBean.getUserBean().getId(), this.tripBean.getUserBean().getName(), this.tripBean.getUserBean().getProfile_pic(), this.tripBean.getHoliday_location(), this.tripBean.getHoliday_lat(), this.tripBean.getHoliday_long(), this.holder.mainContentContainer);
        // The cast requires the adapter's context to be HomeActivity; any other context throws
        // ClassCastException here.
        tripBottomSheetFragment.show(((HomeActivity) this.holder.adapter.context).getSupportFragmentManager(), tripBottomSheetFragment.getTag());
    }
}
