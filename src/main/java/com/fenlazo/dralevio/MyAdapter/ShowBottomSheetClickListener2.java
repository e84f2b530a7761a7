/*
 * Asks the holder to show its bottom sheet for the trip captured at construction.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.TripBean;

public final class ShowBottomSheetClickListener2 implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder;
    public final TripBean tripBean;

    @Override
    public final void onClick(View view) {
        NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder = this.holder;
        // The trip id is turned into text and passed with the adapter's context.
        holder.showBottonSheet(holder.adapter.context, "" + tripBean.getId());
    }

    public ShowBottomSheetClickListener2(NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder, TripBean tripBean) {
        this.holder = holder;
        this.tripBean = tripBean;
    }
}
