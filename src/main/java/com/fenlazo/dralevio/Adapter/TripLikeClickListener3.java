/*
 * Toggles a trip's like in the all-trips feed: it hands the adapter, the holder's position, the
 * trip id and the action name to the static sendLikeRequest, then changes the flyHighOnOff icon
 * straight away, before any reply.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.fenlazo.dralevio.R;

public final class TripLikeClickListener3 implements View.OnClickListener {
    public final TripsFeedAllAddAdapter.UnspecifiedTripViewHolder holder;

    public TripLikeClickListener3(TripsFeedAllAddAdapter.UnspecifiedTripViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Only a count of exactly 1 sends unlike_trip and shows flyhblc; anything else sends
        // like_trip and shows flyhen. With no adapter position (-1), trips.get throws.
        if (holder.adapter.trips.get(holder.getAdapterPosition()).getIsLikeCount() == 1) {
            // The position and id are read at the moment of the tap, so the request names the row
            // shown then.
            TripsFeedAllAddAdapter.sendLikeRequest(holder.adapter, holder.getAdapterPosition(), holder.adapter.trips.get(holder.getAdapterPosition()).getId(), "unlike_trip");
            holder.flyHighOnOff.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhblc));
        } else {
            TripsFeedAllAddAdapter.sendLikeRequest(holder.adapter, holder.getAdapterPosition(), holder.adapter.trips.get(holder.getAdapterPosition()).getId(), "like_trip");
            holder.flyHighOnOff.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhen));
        }
    }
}
