/*
 * Opens TripFeedCommentActivity for one trending trip, passing the trip's title and id so its
 * comments screen can start from the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

// Listener for AllMemoryHolderTwo
public final class TrendingTripCommentOpenListener implements View.OnClickListener {
    public final MyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData data;

    public TrendingTripCommentOpenListener(MyTrendingFiveAdapter.AllMemoryHolderTwo holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        Intent comment;
        comment = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // Both extras are made Strings by concatenation, so a null title arrives as the text
        // "null" instead of a missing value.
        comment.putExtra("title", "" + data.getTitle());
        comment.putExtra("trip_id", "" + data.getId());
        holder.adapter.context.startActivity(comment);
    }
}
