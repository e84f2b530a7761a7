/*
 * Opens the memory comments screen from a video row of the trip timeline, for the trip memory that
 * row was bound with.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import memoryextras.MemoryIdExtraHelper;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class MemoryCommentListener implements View.OnClickListener {
    public final MyTripTimeLineAdater.VideoViewHolder holder;
    public final TripMemoryBean bean;

    public MemoryCommentListener(MyTripTimeLineAdater.VideoViewHolder videoViewHolder, TripMemoryBean tripMemoryBean) {
        this.holder = videoViewHolder;
        this.bean = tripMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, CommentsActivityMemory.class);
        // MemoryIdExtraHelper puts the bean's comment_id extra on the intent, given a new builder
        // and an empty string.
        MemoryIdExtraHelper.appendIdAndPutExtra(this.bean, new StringBuilder(), "", intent, "comment_id");
        this.holder.adapter.context.startActivity(intent);
    }
}
