/*
 * Opens CommentsActivityMemory for an audio memory in the trip timeline grid. The memory id is
 * passed as the comment_id string extra, using the holder's adapter context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class GridMemoryCommentClickListener  implements View.OnClickListener {

    private final MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder;
    private final TripMemoryBean memory;

    public GridMemoryCommentClickListener(MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The memory id is converted to text under comment_id, so id 9 becomes "9".
        intent.putExtra("comment_id", new StringBuilder().append(memory.getId()).append("").toString());
        holder.adapter.context.startActivity(intent);
    }
}
