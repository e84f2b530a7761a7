/*
 * Toggles a like on a country trip when the like icon is clicked. It enqueues either an
 * "unlike_trip" or a "like_trip" request through countryTripAdapter, then swaps the icon drawable
 * in the same click.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.fenlazo.dralevio.R;

public final class LikeToggleClickListener implements View.OnClickListener {
    public final countryTripAdapter.AllMemoryHolderTwo holder;

    public LikeToggleClickListener(countryTripAdapter.AllMemoryHolderTwo holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // An isLikeCount of 1 means the user has liked the trip, so an unlike is sent. Any other
        // value sends a like.
        if (holder.adapter.trips.get(holder.getAdapterPosition()).getIsLikeCount() == 1) {
            countryTripAdapter.enqueueTripRequest(holder.adapter, holder.getAdapterPosition(), holder.adapter.trips.get(holder.getAdapterPosition()).getId(), "unlike_trip");
            // The icon changes right after the request is enqueued. This method doesn't change
            // isLikeCount itself, so a second tap reads whatever value the trips list then holds.
            holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhblc));
        } else {
            countryTripAdapter.enqueueTripRequest(holder.adapter, holder.getAdapterPosition(), holder.adapter.trips.get(holder.getAdapterPosition()).getId(), "like_trip");
            holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhen));
        }
    }
}
