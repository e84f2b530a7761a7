/*
 * Toggles the like on the trip in the clicked countryTripAdapter row. It picks "like_trip" or
 * "unlike_trip" from the trip's isLikeCount and hands the request, with the row position and trip
 * id, to countryTripAdapter.enqueueTripRequest. It also swaps the like icon straight away.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.fenlazo.dralevio.R;

public final class CountryTripLikeClickListener implements View.OnClickListener {
    public final countryTripAdapter.AllMemoryHolder holder;

    public CountryTripLikeClickListener(countryTripAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Only an isLikeCount of exactly 1 (the user's own like) sends unlike. Any other value
        // sends like.
        if (this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getIsLikeCount() == 1) {
            countryTripAdapter countrytripadapter = this.holder.adapter;
            int adapterPosition = this.holder.getAdapterPosition();
            countryTripAdapter.enqueueTripRequest(countrytripadapter, adapterPosition, this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getId(), "unlike_trip");
            // The icon changes as soon as the request is queued, before any reply arrives, so it
            // shows the requested state rather than a confirmed one.
            this.holder.likeIcon.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.flyhblc));
            return;
        }
        countryTripAdapter countrytripadapter2 = this.holder.adapter;
        int adapterPosition2 = this.holder.getAdapterPosition();
        countryTripAdapter.enqueueTripRequest(countrytripadapter2, adapterPosition2, this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getId(), "like_trip");
        // flyhen is set after a like request and flyhblc after an unlike request.
        this.holder.likeIcon.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.flyhen));
    }
}
