/*
 * Click handler bound to a MyTripTimeLineAdater image row that starts the comment screen from the
 * row adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

/**
 * Opens the memory comment screen for a timeline entry. The memory id goes under "comment_id".
 */
public final class TripMemoryCommentClickListener2 implements View.OnClickListener {
    public final MyTripTimeLineAdater.ImageViewHolder holder;
    public final TripMemoryBean tripMemory;

    public TripMemoryCommentClickListener2(MyTripTimeLineAdater.ImageViewHolder holder, TripMemoryBean tripMemory) {
        this.holder = holder;
        this.tripMemory = tripMemory;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.holder.adapter.context, CommentsActivityMemory.class);
        // Joining to "" sends the id as a String whatever getId returns; a null id becomes "null".
        intent.putExtra("comment_id", "" + this.tripMemory.getId());
        this.holder.adapter.context.startActivity(intent);
    }
}
