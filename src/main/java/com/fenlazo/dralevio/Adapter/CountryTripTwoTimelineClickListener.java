/*
 * Opens TripTimeLineActivity for the trip shown in an AllMemoryHolderTwo row, sending that trip's
 * id as the string extra "trip_id".
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;

public final class CountryTripTwoTimelineClickListener implements View.OnClickListener {
    public final countryTripAdapter.AllMemoryHolderTwo holder;

    public CountryTripTwoTimelineClickListener(countryTripAdapter.AllMemoryHolderTwo holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, TripTimeLineActivity.class);
        StringBuilder sb = new StringBuilder();
        // The position is taken at click time, so the extra names the item now at that row; the
        // empty append just makes the id a string.
        sb.append(this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getId());
        sb.append("");
        intent.putExtra("trip_id", sb.toString());
        this.holder.adapter.context.startActivity(intent);
    }
}
