/*
 * Opens SingleTripStoryActivity for a trip row of the new friend feed, using the adapter's
 * context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.SingleTripStoryActivity;
import com.fenlazo.dralevio.Bean.TripBean;

public final class NewAllStoriesListener implements View.OnClickListener {
    public final NewFriendFeedAdapter.TripViewHolder holder;
    public final TripBean bean;

    public NewAllStoriesListener(NewFriendFeedAdapter.TripViewHolder tripViewHolder, TripBean tripBean) {
        this.holder = tripViewHolder;
        this.bean = tripBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, SingleTripStoryActivity.class);
        // The trip id becomes a String extra through concatenation, e.g. 12 is sent as "12".
        intent.putExtra("trip_id", this.bean.getId() + "");
        this.holder.adapter.context.startActivity(intent);
    }
}
