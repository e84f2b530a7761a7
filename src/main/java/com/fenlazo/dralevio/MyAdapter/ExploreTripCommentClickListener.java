/*
 * Opens the trip comment screen from an explore-feed trip row, passing the trip's title and id as
 * string extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Bean.ExploreTripBean;

public final class ExploreTripCommentClickListener implements View.OnClickListener {
    public final MyExploreAdapter.TripViewHolder holder;
    public final ExploreTripBean bean;

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // Each value is appended to an empty string, so it is stored as a String, and a null title
        // or id arrives as the text "null" rather than as a missing extra.
        intent.putExtra("title", (new StringBuilder()).append("").append(bean.getTitle()).toString());
        intent.putExtra("trip_id", (new StringBuilder()).append("").append(bean.getId()).toString());
        holder.adapter.context.startActivity(intent);


    }

    public ExploreTripCommentClickListener(MyExploreAdapter.TripViewHolder holder, ExploreTripBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
