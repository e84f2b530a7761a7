/*
 * Shows a trip's bottom sheet in the new friend feed by handing the adapter's context and the trip
 * id, turned into text by concatenation, to the holder's showBottonSheet.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.TripBean;

public final class TripBottomSheetClickListener2 implements View.OnClickListener {
    public final TripBean bean;
    public final NewFriendFeedAdapter.TripViewHolder holder;

    public TripBottomSheetClickListener2(NewFriendFeedAdapter.TripViewHolder tripViewHolder, TripBean tripBean) {
        this.holder = tripViewHolder;
        this.bean = tripBean;
    }

    @Override
    public final void onClick(View view) {
        NewFriendFeedAdapter.TripViewHolder holder = this.holder;
        holder.showBottonSheet(holder.adapter.context, this.bean.getId() + "");
    }
}
