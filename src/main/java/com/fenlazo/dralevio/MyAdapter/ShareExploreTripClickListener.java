/*
 * Shares the trip at the holder's current adapter position, using its cover image and a text
 * naming the poster, destination, start place and formatted start time.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ShareExploreTripClickListener implements View.OnClickListener {
    private final NewMyExploreAdapter.NewUnspecifiedViewHolder holder;

    public ShareExploreTripClickListener(NewMyExploreAdapter.NewUnspecifiedViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Each part re-reads items at getAdapterPosition(), so text and image come from the item
        // there at tap time. If the holder is unbound, the position is -1 and get throws.
        String sharetext = "Dralevio\n\n" +
                holder.adapter.items.get(holder.getAdapterPosition()).getTripBean().getUserBean().getName() +
                " is going to " + holder.adapter.items.get(holder.getAdapterPosition()).getTripBean().getEnd_location() +
                " form " +
                holder.adapter.items.get(holder.getAdapterPosition()).getTripBean().getStart_location() +
                " at " +
                MyUtils.convertTripDateTime(holder.adapter.items.get(holder.getAdapterPosition()).getTripBean().getStart_time());

        // The same position supplies the cover image path, which goes to MyUtils.shareItem with
        // the text and the adapter's context.
        MyUtils.shareItem(holder.adapter.context, holder.adapter.items.get(holder.getAdapterPosition()).getTripBean().getCover_img(), sharetext);
    }
}
