/*
 * Opens the memory comments screen for a memory in the trip timeline grid, passing the memory's id
 * as the string extra "comment_id" from the holder's adapter context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class TripMemoryCommentClickListener implements View.OnClickListener {
    public final TripMemoryBean bean;
    public final MyTripTimeLineGridAdater.VideoViewHolder holder;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // Prefixing with "" converts the id to text, so 5 is sent as "5".
        intent.putExtra("comment_id", "" + bean.getId());
        holder.adapter.context.startActivity(intent);
    }

    public TripMemoryCommentClickListener(MyTripTimeLineGridAdater.VideoViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
