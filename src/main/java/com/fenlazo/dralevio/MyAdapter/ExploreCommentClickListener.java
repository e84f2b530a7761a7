/*
 * Opens the trip comment screen from an Explore trip row, handing over the trip's title and id so
 * that screen knows which trip to show.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Bean.TripBean;

public final class ExploreCommentClickListener implements View.OnClickListener {
    public final NewMyExploreAdapter.NewUnspecifiedViewHolder holder;
    public final TripBean tripBean;

    public ExploreCommentClickListener(NewMyExploreAdapter.NewUnspecifiedViewHolder newUnspecifiedViewHolder, TripBean tripBean) {
        this.holder = newUnspecifiedViewHolder;
        this.tripBean = tripBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, TripFeedCommentActivity.class);
        // Both extras are turned into strings with "" +, so a null title arrives as "null" and the
        // id must be read back as a String.
        intent.putExtra("title", "" + this.tripBean.getTitle());
        intent.putExtra("trip_id", "" + this.tripBean.getId());
        this.holder.adapter.context.startActivity(intent);
    }
}
