/*
 * Shares one friend-feed trip as text plus its cover image through MyUtils.shareItem.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripShareListener implements View.OnClickListener {
    public final FriendFeedAdapter.ImageMemoryViewHolder holder;

    public TripShareListener(FriendFeedAdapter.ImageMemoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The text is the app name, a blank line, then one sentence made from the trip owner's
        // name, end and start places, and the start time formatted by convertTripDateTime. The
        // adapter position is read afresh for each field at click time.
        String shareText = "Dralevio" + "\n" +
                "\n" +
                holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getTripUser().getName() + " is going to " +
                holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getEndLocation() +
                " form " + holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getStartLocation() +
                " at " + MyUtils.convertTripDateTime(holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getStartTime());
        // The cover image path and the built text are handed together to shareItem, with the
        // adapter's context.
        MyUtils.shareItem(holder.adapter.context, holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getCoverImg(), shareText);
    }
}
