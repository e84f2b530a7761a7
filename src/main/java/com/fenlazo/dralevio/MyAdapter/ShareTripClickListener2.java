package com.fenlazo.dralevio.MyAdapter;

import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

// Shares the trip's cover image with a caption built from the trip
public final class ShareTripClickListener2 implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder;

    public ShareTripClickListener2(MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The caption reads "Dralevio", a blank line, then "<name> is going to <end> form <start>
        // at <formatted start time>".
        String caption = StringBuilderHelper.startWith("Dralevio\n\n")
                .append(holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getUserBean().getName())
                .append(" is going to ")
                .append(holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getEnd_location())
                .append(" form ")
                .append(holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getStart_location())
                .append(" at ")
                .append(MyUtils.convertTripDateTime(holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getStart_time()))
                .toString();

        // Each read uses the position at click time, so all parts come from the same item only
        // while the list stays unchanged.
        MyUtils.shareItem(holder.adapter.context, holder.adapter.items.get(holder.getAdapterPosition()).getTripAllData().getCover_img(), caption);
    }
}
