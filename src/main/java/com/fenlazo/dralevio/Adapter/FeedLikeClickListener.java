/*
 * Toggles the like on a feed trip memory: it asks the holder's requestData to like or unlike the
 * trip, then swaps the like icon straight away.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

public final class FeedLikeClickListener implements View.OnClickListener {
    public final MyFeedShowAdapter.ImageViewHolder feedHolder;
    public final TripMemoryBean trip;

    @Override
    public final void onClick(View view) {
        // An is_liked_count of exactly 1 means the trip is liked, so the tap unlikes it; any other
        // number, including 0, likes it. A non-numeric value makes parseInt throw.
        if (Integer.parseInt(trip.getIs_liked_count()) == 1) {
            MyFeedShowAdapter.ImageViewHolder.requestData(feedHolder, feedHolder.getAdapterPosition(), Integer.parseInt(trip.getId()), "unlike_trip");
            // The icon changes here, right after requestData is called, and not from any response
            // handled in this class.
            feedHolder.likeImage.setImageDrawable(feedHolder.adapter.context.getDrawable(R.drawable.flyhblc));
        } else {
            MyFeedShowAdapter.ImageViewHolder.requestData(feedHolder, feedHolder.getAdapterPosition(), Integer.parseInt(trip.getId()), "like_trip");
            feedHolder.likeImage.setImageDrawable(feedHolder.adapter.context.getDrawable(R.drawable.flyhen));
        }
    }

    public FeedLikeClickListener(MyFeedShowAdapter.ImageViewHolder imageViewHolder, TripMemoryBean tripMemoryBean) {
        this.feedHolder = imageViewHolder;
        this.trip = tripMemoryBean;
    }

}
