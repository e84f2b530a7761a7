/*
 * Opens CommentsActivityMemory for a video memory in the trip timeline grid. It starts from
 * MyTripTimeLineGridAdater's context, and MemoryIdExtraHelper places the memory id under
 * "comment_id".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

import memoryextras.MemoryIdExtraHelper;

public final class MemoryCommentClickListener implements View.OnClickListener {
    public final TripMemoryBean memoryBean;
    public final MyTripTimeLineGridAdater.VideoViewHolder viewHolder;

    public MemoryCommentClickListener(MyTripTimeLineGridAdater.VideoViewHolder videoViewHolder, TripMemoryBean tripMemoryBean) {
        this.viewHolder = videoViewHolder;
        this.memoryBean = tripMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.viewHolder.adapter.context, CommentsActivityMemory.class);
        // The bean was captured at construction, so the comments open for that memory even if the
        // holder's position has changed since.
        MemoryIdExtraHelper.appendIdAndPutExtra(this.memoryBean, new StringBuilder(), "", intent, "comment_id");
        this.viewHolder.adapter.context.startActivity(intent);
    }
}
