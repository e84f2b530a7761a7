/*
 * Opens the trip comment screen from a friend-feed trip row, passing the trip's title and id as
 * the keys the comment screen reads.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Bean.TripBean;

public final class FeedCommentClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.TripViewHolder holder;
    public final TripBean tripBean;

    public FeedCommentClickListener(NewFriendFeedTwoAdapter.TripViewHolder tripViewHolder, TripBean tripBean) {
        this.holder = tripViewHolder;
        this.tripBean = tripBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, TripFeedCommentActivity.class);
        // The "" + prefix makes both extras Strings; a null title becomes the text "null" rather
        // than a missing extra.
        intent.putExtra("title", "" + this.tripBean.getTitle());
        intent.putExtra("trip_id", "" + this.tripBean.getId());
        this.holder.adapter.context.startActivity(intent);
    }
}
