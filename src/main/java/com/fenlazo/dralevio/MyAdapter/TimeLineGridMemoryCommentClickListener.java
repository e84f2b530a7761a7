/*
 * Opens CommentsActivityMemory for a memory shown by MyTripTimeLineGridAdater2's image holder. The
 * intent is built from that adapter's context, and MemoryIdExtraHelper places the bean's id under
 * "comment_id".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

import memoryextras.MemoryIdExtraHelper;

public final class TimeLineGridMemoryCommentClickListener implements View.OnClickListener {
    public final TripMemoryBean memoryBean;
    public final MyTripTimeLineGridAdater2.MemoryImagesViewHolder viewHolder;

    public TimeLineGridMemoryCommentClickListener(MyTripTimeLineGridAdater2.MemoryImagesViewHolder memoryImagesViewHolder, TripMemoryBean tripMemoryBean) {
        this.viewHolder = memoryImagesViewHolder;
        this.memoryBean = tripMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.viewHolder.adapter.context, CommentsActivityMemory.class);
        // The bean is the one passed at construction, not the item found by adapter position, so
        // later changes to the list do not redirect the comments.
        MemoryIdExtraHelper.appendIdAndPutExtra(this.memoryBean, new StringBuilder(), "", intent, "comment_id");
        this.viewHolder.adapter.context.startActivity(intent);
    }
}
