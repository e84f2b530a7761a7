/*
 * Builds a share message from the trip of the tapped feed item, naming its user, end location,
 * start location and formatted start time, and passes it with the trip's cover image to
 * MyUtils.shareItem.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ShareTripClickListener implements View.OnClickListener {
    public final FriendFeedAdapter.VideoMemoryViewHolder holder;

    public ShareTripClickListener(FriendFeedAdapter.VideoMemoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The item is looked up by getAdapterPosition at tap time, so the message describes
        // whichever entry of feedItems the row holds now.
        String sharingText = "Dralevio" + "\n\n" +
                holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getTripUser().getName() + " is going to " + holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getEndLocation()
                + " form " + holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getStartLocation() + " at " + MyUtils.convertTripDateTime(holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getStartTime());
        MyUtils.shareItem(holder.adapter.context, holder.adapter.feedItems.get(holder.getAdapterPosition()).getTripData().getCoverImg(), sharingText);
    }
}
