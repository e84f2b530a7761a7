/*
 * Opens the memory comments screen for the tapped image row of the trip timeline grid, keyed by
 * that row's trip memory.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import memoryextras.MemoryIdExtraHelper;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class GridMemoryCommentListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.ImageViewHolder holder;
    public final TripMemoryBean bean;

    public GridMemoryCommentListener(MyTripTimeLineGridAdater.ImageViewHolder imageViewHolder, TripMemoryBean tripMemoryBean) {
        this.holder = imageViewHolder;
        this.bean = tripMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, CommentsActivityMemory.class);
        // The comment_id extra is filled by MemoryIdExtraHelper from the bean, with a new builder
        // and an empty string.
        MemoryIdExtraHelper.appendIdAndPutExtra(this.bean, new StringBuilder(), "", intent, "comment_id");
        this.holder.adapter.context.startActivity(intent);
    }
}
