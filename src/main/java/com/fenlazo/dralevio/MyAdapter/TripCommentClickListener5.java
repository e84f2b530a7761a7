/*
 * Opens the trip comment screen from a new-friend-feed trip row, passing the trip's title and id
 * as string extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Bean.TripBean;

public final class TripCommentClickListener5 implements View.OnClickListener {
    public final NewFriendFeedAdapter.TripViewHolder holder;
    public final TripBean bean;

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // Appending to an empty string stores each value as a String, so a null title or id
        // arrives as the text "null" and not as a missing extra.
        intent.putExtra("title", (new StringBuilder()).append("").append(bean.getTitle()).toString());
        intent.putExtra("trip_id", (new StringBuilder()).append("").append(bean.getId()).toString());
        holder.adapter.context.startActivity(intent);


    }

    public TripCommentClickListener5(NewFriendFeedAdapter.TripViewHolder holder, TripBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
