/*
 * Opens CommentsActivityMemory for a trip memory in the feed, with the memory's id placed under
 * the comment_id extra.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

import memoryextras.MemoryIdExtraHelper;

public final class FeedCommentClickListener implements View.OnClickListener {
    public final MyFeedShowAdapter.ImageViewHolder feedHolder;
    public final TripMemoryBean trip;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(feedHolder.adapter.context, CommentsActivityMemory.class);
        StringBuilder builder = new StringBuilder();
        // MemoryIdExtraHelper gets a fresh StringBuilder and an empty prefix along with the trip
        // and the intent; the intent is started only after this call returns.
        MemoryIdExtraHelper.appendIdAndPutExtra(this.trip, builder, "", intent, "comment_id");

        feedHolder.adapter.context.startActivity(intent);
    }

    public FeedCommentClickListener(MyFeedShowAdapter.ImageViewHolder imageViewHolder, TripMemoryBean tripMemoryBean) {
        this.feedHolder = imageViewHolder;
        this.trip = tripMemoryBean;
    }

}
