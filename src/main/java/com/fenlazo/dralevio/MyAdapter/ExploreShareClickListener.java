/*
 * Builds a text invitation for a trip in the explore list and shares it together with the trip's
 * cover image. Every piece is read from the ExploreTripBean of the item at the holder's current
 * position in MyExploreAdapter.exploreItems. The finished text and cover_img go to
 * MyUtils.shareItem with the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExploreShareClickListener implements View.OnClickListener {
    public final MyExploreAdapter.VideoViewHolder viewHolder;

    public ExploreShareClickListener(MyExploreAdapter.VideoViewHolder videoViewHolder) {
        this.viewHolder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Text is "Dralevio", a blank line, then owner name, end location, start location and the
        // start time formatted by convertTripDateTime, in that order.
        StringBuilder append = StringBuilderHelper.startWith("Dralevio\n\n");
        MyExploreAdapter.VideoViewHolder videoViewHolder = this.viewHolder;
        // With owner name N, end location E and start location S, the text grows to the heading,
        // then "N is going to E form S at ", then the converted start time.
        StringBuilder append2 = append.append(videoViewHolder.adapter.exploreItems.get(videoViewHolder.getAdapterPosition()).getExploreTripBean().getUserBean().getName()).append(" is going to ");
        MyExploreAdapter.VideoViewHolder videoViewHolder2 = this.viewHolder;
        StringBuilder append3 = append2.append(videoViewHolder2.adapter.exploreItems.get(videoViewHolder2.getAdapterPosition()).getExploreTripBean().getEnd_location()).append(" form ");
        MyExploreAdapter.VideoViewHolder videoViewHolder3 = this.viewHolder;
        StringBuilder append4 = append3.append(videoViewHolder3.adapter.exploreItems.get(videoViewHolder3.getAdapterPosition()).getExploreTripBean().getStart_location()).append(" at ");
        MyExploreAdapter.VideoViewHolder videoViewHolder4 = this.viewHolder;
        // The raw start_time is not appended; the formatted result of convertTripDateTime is.
        StringBuilder append5 = append4.append(MyUtils.convertTripDateTime(videoViewHolder4.adapter.exploreItems.get(videoViewHolder4.getAdapterPosition()).getExploreTripBean().getStart_time()));
        MyExploreAdapter.VideoViewHolder videoViewHolder5 = this.viewHolder;
        // The cover image comes from the same list entry, so the image and the text describe one
        // trip.
        MyUtils.shareItem(videoViewHolder5.adapter.context, videoViewHolder5.adapter.exploreItems.get(videoViewHolder5.getAdapterPosition()).getExploreTripBean().getCover_img(), append5.toString());
    }
}
