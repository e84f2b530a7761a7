/*
 * Toggles a like on a trip in the all-trips feed. If getIsLikeCount is 1 it sends "unlike_trip",
 * otherwise "like_trip", through TripsFeedAllAddAdapter.sendLikeRequest with the current position
 * and trip id.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.fenlazo.dralevio.R;

public final class TripLikeClickListener2 implements View.OnClickListener {
    public final TripsFeedAllAddAdapter.TripViewHolder holder;

    @Override
    public final void onClick(View view) {
        if (this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getIsLikeCount() == 1) {
            TripsFeedAllAddAdapter.sendLikeRequest(holder.adapter, holder.getAdapterPosition(), holder.adapter.trips.get(holder.getAdapterPosition()).getId(), "unlike_trip");
            // The icon is swapped right after sendLikeRequest returns, without reading any reply,
            // so it shows the new state at once.
            holder.flyHighOnOff.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhblc));
        } else {
            TripsFeedAllAddAdapter.sendLikeRequest(holder.adapter, holder.getAdapterPosition(), holder.adapter.trips.get(holder.getAdapterPosition()).getId(), "like_trip");
            holder.flyHighOnOff.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhen));
        }
    }
    public TripLikeClickListener2(TripsFeedAllAddAdapter.TripViewHolder holder) {
        this.holder = holder;
    }
}
