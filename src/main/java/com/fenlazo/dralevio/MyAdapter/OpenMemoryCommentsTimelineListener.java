/*
 * Opens CommentsActivityMemory for a video memory on a trip timeline, with the memory id as a
 * string under "comment_id".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class OpenMemoryCommentsTimelineListener implements View.OnClickListener {
    public final TripMemoryBean memory;
    public final MyTripTimeLineAdater.VideoViewHolder holder;

    /**
     * The bean is kept in a final field, so a row bound to a different memory needs a new
     * listener.
     */
    public OpenMemoryCommentsTimelineListener(MyTripTimeLineAdater.VideoViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.memory = bean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        intent.putExtra("comment_id", "" + memory.getId());
        holder.adapter.context.startActivity(intent);
    }
}
