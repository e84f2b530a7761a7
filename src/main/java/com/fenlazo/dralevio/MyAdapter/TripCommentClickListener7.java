/*
 * Opens the trip comment screen for the bound trip, passing its title and id as string extras
 * through the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Bean.TripBean;

public final class TripCommentClickListener7 implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder;
    public final TripBean bean;

    public TripCommentClickListener7(NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder, TripBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // Prefixing an empty string makes a null title arrive as the text "null" rather than as a
        // missing extra.
        intent.putExtra("title", "" + bean.getTitle());
        intent.putExtra("trip_id", bean.getId() + "");
        holder.adapter.context.startActivity(intent);
    }
}
