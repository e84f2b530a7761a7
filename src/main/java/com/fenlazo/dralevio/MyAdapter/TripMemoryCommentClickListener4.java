/*
 * Opens CommentsActivityMemory for an audio memory in the trip timeline. The memory id is passed
 * as the comment_id string extra, using the holder's adapter context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class TripMemoryCommentClickListener4 implements View.OnClickListener {

    private final MyTripTimeLineAdater.AudioViewHolder holder;
    private final TripMemoryBean memory;

    public TripMemoryCommentClickListener4(MyTripTimeLineAdater.AudioViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The memory id is sent as text under comment_id, so 12 becomes "12".
        intent.putExtra("comment_id", new StringBuilder().append(memory.getId()).append("").toString());
        holder.adapter.context.startActivity(intent);
    }
}
