/*
 * Shares a trip from an explore row. It builds a text from the trip owner's name, end and start
 * locations and formatted start time, then hands that text and the trip's cover image to the
 * shared share helper.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExploreShareClickListener2 implements View.OnClickListener {
    public final MyExploreAdapter.AudioViewHolder holder;

    @Override
    public final void onClick(View it) {
            StringBuilder builder = android.support.v4.media.StringBuilderHelper
                    .startWith("Dralevio\n\n");
        // Builds "Dralevio", a blank line, then "<name> is going to <end> form <start> at <time>".
        // The wording is kept exactly as sent. Every part reads the row at the holder's current
        // adapter position.
        StringBuilder
                    message = builder.append(
                            holder.adapter.exploreItems.get(holder.getAdapterPosition()).getExploreTripBean().getUserBean().getName())
                            .append(
                                    " is going to ")
                            .append(
                                    holder.adapter.exploreItems.get(holder.getAdapterPosition()).getExploreTripBean().getEnd_location())
                            .append(" form ")
                            .append(
                                    holder.adapter.exploreItems.get(holder.getAdapterPosition()).getExploreTripBean().getStart_location())
                            .append(" at ")
                            .append(
                                    MyUtils.convertTripDateTime(holder.adapter.exploreItems.get(holder.getAdapterPosition()).getExploreTripBean().getStart_time()));
            // For end location Rome and start Oslo, the text contains "... is going to Rome form
            // Oslo at " followed by the converted start time.
            String msg = message.toString();

    // The cover_img value goes to the helper exactly as the bean holds it, with the built message
    // as the share text.
    MyUtils.shareItem(holder.adapter.context,
                    holder.adapter.exploreItems.get(holder.getAdapterPosition()).getExploreTripBean().getCover_img(),
                    msg);
        }
    public ExploreShareClickListener2(MyExploreAdapter.AudioViewHolder holder){
        this.holder = holder;
    }

}
