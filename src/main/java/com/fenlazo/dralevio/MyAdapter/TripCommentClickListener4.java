/*
 * Opens the comment screen for a trip row of the second friend feed. The trip's title and id are
 * passed as string extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Bean.TripBean;

public final class TripCommentClickListener4 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // Prefixing "" turns each value into text; a null title arrives as the string "null".
        intent.putExtra("title", "" + item.getTitle());
        intent.putExtra("trip_id", "" + item.getId());
        holder.adapter.context.startActivity(intent);
    }

    /**
     * item is fixed when the listener is built, so the click opens comments for that trip
     * regardless of where the row now sits.
     */
    public TripCommentClickListener4(NewFriendFeedTwoAdapter.TripViewHolder tripViewHolder, TripBean item) {
        super();
        this.holder = tripViewHolder;
        this.item = item;
    }

    public final NewFriendFeedTwoAdapter.TripViewHolder holder;

    public final TripBean item;
}
