/*
 * Opens TripTimeLineActivity for the trip in the clicked countryTripAdapter row, passing only its
 * id, converted to text, as the "trip_id" extra.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;

public final class CountryTripTimelineClickListener implements View.OnClickListener {
    public final countryTripAdapter.AllMemoryHolder holder;

    public CountryTripTimelineClickListener(countryTripAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, TripTimeLineActivity.class);
        StringBuilder sb = new StringBuilder();
        // The trip is read at the holder's current adapter position when the click happens;
        // appending "" only forces the id into string form.
        sb.append(this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getId());
        sb.append("");
        intent.putExtra("trip_id", sb.toString());
        this.holder.adapter.context.startActivity(intent);
    }
}
