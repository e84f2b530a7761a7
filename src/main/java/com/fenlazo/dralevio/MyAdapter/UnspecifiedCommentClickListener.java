/*
 * Opens the comment screen for a trip shown in an unspecified-type explore row. The trip's title
 * and id are passed as string extras, and the screen is started from the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Bean.TripBean;

public final class UnspecifiedCommentClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // Prefixing "" makes each extra a String; a null title arrives as the text "null".
        intent.putExtra("title", "" + item.getTitle());
        intent.putExtra("trip_id", "" + item.getId());
        holder.adapter.context.startActivity(intent);
    }

    /**
     * item is fixed at construction, so the comment screen always opens for the trip the row was
     * bound with.
     */
    public UnspecifiedCommentClickListener(NewMyExploreAdapter.NewUnspecifiedViewHolder newUnspecifiedViewHolder, TripBean item) {
        super();
        this.holder = newUnspecifiedViewHolder;
        this.item = item;
    }

    public final NewMyExploreAdapter.NewUnspecifiedViewHolder holder;

    public final TripBean item;
}
