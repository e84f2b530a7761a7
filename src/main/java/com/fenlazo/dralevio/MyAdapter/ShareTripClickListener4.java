/*
 * Shares a friend-feed trip row. It builds a sentence from the traveller's name, destination,
 * starting point and formatted start time, then hands that text and the trip's cover image to the
 * share helper.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ShareTripClickListener4 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // The text begins with the app name and a blank line. It then gives the traveller's name,
        // the end location, the start location, and finally the start time as formatted by
        // convertTripDateTime. Each part is looked up again by the current adapter position.
        String text = "Dralevio\n\n" + holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getTripUser().getName() + " is going to " + holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getEndLocation() + " form " + holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getStartLocation() + " at " + MyUtils.convertTripDateTime(holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getStartTime());
        MyUtils.shareItem(holder.adapter.context, holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getCoverImg(), text);
    }

    public ShareTripClickListener4(FriendFeedAdapter.TripViewHolder tripViewHolder) {
        super();
        this.holder = tripViewHolder;
    }

    public final FriendFeedAdapter.TripViewHolder holder;
}
