/*
 * Shares a trip from the explore list. It builds a text with the trip owner's name, the end and
 * start locations and the formatted start time. That text and the trip's cover image are passed to
 * MyUtils.shareItem with the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ShareTripClickListener5 implements View.OnClickListener {
    public final MyExploreAdapter.ImageViewHolder holder;

    public ShareTripClickListener5(MyExploreAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Each lookup reads the row's current adapter position, so the text describes the trip the
        // row holds at click time; a NO_POSITION of -1 makes exploreItems.get throw.
        String message = new StringBuilder()
                .append("Dralevio\n\n")
                .append(holder.adapter.exploreItems.get(holder.getAdapterPosition()).getExploreTripBean().getUserBean().getName())
                .append(" is going to ")
                .append(holder.adapter.exploreItems.get(holder.getAdapterPosition()).getExploreTripBean().getEnd_location())
                .append(" form ")
                .append(holder.adapter.exploreItems.get(holder.getAdapterPosition()).getExploreTripBean().getStart_location())
                .append(" at ")
                .append(MyUtils.convertTripDateTime(holder.adapter.exploreItems.get(holder.getAdapterPosition()).getExploreTripBean().getStart_time()))
                .toString();
        // The cover image comes from the same position as the text, so both describe one trip.
        MyUtils.shareItem(holder.adapter.context, holder.adapter.exploreItems.get(holder.getAdapterPosition()).getExploreTripBean().getCover_img(), message);
    }
}
