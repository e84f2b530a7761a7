/*
 * Builds a share message from the trip at the holder's current adapter position, covering the
 * poster's name, destination, start place and formatted start time. It then hands the text and the
 * trip's cover image to MyUtils.shareItem.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ShareTripClickListener6 implements View.OnClickListener {
    public final MyExploreAdapter.TripViewHolder holder;

    public ShareTripClickListener6(MyExploreAdapter.TripViewHolder tripViewHolder) {
        this.holder = tripViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Produces text like "Dralevio\n\nA is going to B form C at D", where D is the converted
        // start time.
        StringBuilder sb = new StringBuilder("Dralevio\n\n");
        MyExploreAdapter.TripViewHolder tripViewHolder = this.holder;
        // The position is looked up again for each part, so every part reads the item bound to the
        // holder when it is clicked.
        sb.append(tripViewHolder.adapter.exploreItems.get(tripViewHolder.getAdapterPosition()).getExploreTripBean().getUserBean().getName());
        sb.append(" is going to ");
        MyExploreAdapter.TripViewHolder tripViewHolder2 = this.holder;
        sb.append(tripViewHolder2.adapter.exploreItems.get(tripViewHolder2.getAdapterPosition()).getExploreTripBean().getEnd_location());
        sb.append(" form ");
        MyExploreAdapter.TripViewHolder tripViewHolder3 = this.holder;
        sb.append(tripViewHolder3.adapter.exploreItems.get(tripViewHolder3.getAdapterPosition()).getExploreTripBean().getStart_location());
        sb.append(" at ");
        MyExploreAdapter.TripViewHolder tripViewHolder4 = this.holder;
        // The start time is formatted by MyUtils.convertTripDateTime before it is appended.
        sb.append(MyUtils.convertTripDateTime(tripViewHolder4.adapter.exploreItems.get(tripViewHolder4.getAdapterPosition()).getExploreTripBean().getStart_time()));
        String shareText = sb.toString();
        MyExploreAdapter.TripViewHolder tripViewHolder5 = this.holder;
        MyExploreAdapter myExploreAdapter = tripViewHolder5.adapter;
        // The cover image is taken from the same item as the text and passed with it and the
        // adapter's context.
        MyUtils.shareItem(myExploreAdapter.context, myExploreAdapter.exploreItems.get(tripViewHolder5.getAdapterPosition()).getExploreTripBean().getCover_img(), shareText);
    }
}
