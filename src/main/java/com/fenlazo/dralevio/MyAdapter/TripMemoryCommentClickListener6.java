/*
 * Opens the comments screen for a trip memory in the friend feed. The intent, a new StringBuilder
 * and the key "comment_id" are handed to MemoryIdExtraHelper, and the adapter's context then
 * starts the activity.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

import memoryextras.MemoryIdExtraHelper;

public final class TripMemoryCommentClickListener6 implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder;
    public final TripMemoryBean trip;

    public TripMemoryCommentClickListener6(NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder, TripMemoryBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        StringBuilder builder = new StringBuilder();
        // This call is the only place the intent gets its extra, so it has to run before
        // startActivity.
        MemoryIdExtraHelper.appendIdAndPutExtra(trip, builder, "", intent, "comment_id");
        holder.adapter.context.startActivity(intent);
    }
}
