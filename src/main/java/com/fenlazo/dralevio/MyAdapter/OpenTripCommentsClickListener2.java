/*
 * Opens the trip comments screen and passes the trip's title and id as String extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Bean.TripBean;

public final class OpenTripCommentsClickListener2 implements View.OnClickListener {
    public final TripBean tripBean;
    public final NewMyExploreAdapter.TripViewHolder holder;

    public OpenTripCommentsClickListener2(NewMyExploreAdapter.TripViewHolder tripViewHolder, TripBean tripBean) {
        this.holder = tripViewHolder;
        this.tripBean = tripBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewMyExploreAdapter.TripViewHolder tripViewHolder = this.holder;
        Intent intent = new Intent(tripViewHolder.adapter.context, (Class<?>) TripFeedCommentActivity.class);
        // Adding "" in front forces a String, so a null title is sent as the text "null".
        intent.putExtra("title", "" + this.tripBean.getTitle());
        // The id is sent as text, so 15 arrives as "15".
        intent.putExtra("trip_id", "" + this.tripBean.getId());
        tripViewHolder.adapter.context.startActivity(intent);
    }
}
