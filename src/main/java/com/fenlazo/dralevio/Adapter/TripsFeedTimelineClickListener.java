/*
 * Opens TripTimeLineActivity for the trip in the clicked TripViewHolder row, passing its id as the
 * "trip_id" string extra.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.TripTimeLineActivity;

public final class TripsFeedTimelineClickListener implements View.OnClickListener {
    public final TripsFeedAllAddAdapter.TripViewHolder holder;

    public TripsFeedTimelineClickListener(TripsFeedAllAddAdapter.TripViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read once and checked against NO_POSITION. A row that no longer has an
        // adapter position does nothing, and the same index is used for the lookup below.
        int position = this.holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Intent intent = new Intent(this.holder.adapter.context, TripTimeLineActivity.class);
        StringBuilder sb = new StringBuilder();
        sb.append(this.holder.adapter.trips.get(position).getId());
        sb.append("");
        intent.putExtra("trip_id", sb.toString());
        this.holder.adapter.context.startActivity(intent);
    }
}
