/*
 * Builds a share message for the tapped trip row and passes it with the trip's cover image to
 * MyUtils.shareItem.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ShareTripClickListener9 implements View.OnClickListener {
    public final NewMyExploreAdapter.TripViewHolder holder;

    public ShareTripClickListener9(NewMyExploreAdapter.TripViewHolder tripViewHolder) {
        this.holder = tripViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The message opens with a fixed header line followed by a blank line.
        StringBuilder sb = android.support.v4.media.StringBuilderHelper.startWith("Dralevio\n\n");
        NewMyExploreAdapter.TripViewHolder holder = this.holder;
        // Each part is read again by the current position. For a user "<name>" travelling from
        // "<start>" to "<end>", the result is the header, then "<name> is going to <end>", the
        // start-location phrase and " at " plus the start time converted by
        // MyUtils.convertTripDateTime.
        String shareText = sb.append(holder.adapter.items.get(holder.getAdapterPosition()).getTripBean().getUserBean().getName())
                .append(" is going to ")
                .append(holder.adapter.items.get(holder.getAdapterPosition()).getTripBean().getEnd_location())
                .append(" form ")
                .append(holder.adapter.items.get(holder.getAdapterPosition()).getTripBean().getStart_location())
                .append(" at ")
                .append(MyUtils.convertTripDateTime(holder.adapter.items.get(holder.getAdapterPosition()).getTripBean().getStart_time()))
                .toString();
        NewMyExploreAdapter adapter = holder.adapter;
        // The cover image is taken from the same position as the text.
        MyUtils.shareItem(adapter.context, adapter.items.get(holder.getAdapterPosition()).getTripBean().getCover_img(), shareText);
    }
}
