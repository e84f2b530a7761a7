/*
 * Opens the trip comment screen for a tapped friend feed row, passing the trip's title and id.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Bean.TripBean;

public final class NewFriendFeedTwoCommentClickListener implements View.OnClickListener {
    public final TripBean bean;
    public final NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // Both extras are strings made by concatenation, so a null title is sent as "null" and an
        // id of 42 as "42".
        intent.putExtra("title", "" + bean.getTitle());
        intent.putExtra("trip_id", "" + bean.getId());
        holder.adapter.context.startActivity(intent);
    }
    public NewFriendFeedTwoCommentClickListener(NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder,TripBean bean){
        this.holder = holder;
        this.bean = bean;
    }

}
