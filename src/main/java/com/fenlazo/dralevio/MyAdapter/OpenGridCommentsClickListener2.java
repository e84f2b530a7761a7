/*
 * Opens CommentsActivityMemory for a video memory in a trip timeline grid, sending the memory id
 * under "comment_id". The memory is fixed when the listener is built.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class OpenGridCommentsClickListener2 implements View.OnClickListener {
    public final TripMemoryBean memory;
    public final MyTripTimeLineGridAdater2.MemoryVideoViewHolder holder;

    public OpenGridCommentsClickListener2(MyTripTimeLineGridAdater2.MemoryVideoViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The "" prefix sends the id as a String; a null id arrives as the text "null".
        intent.putExtra("comment_id", "" + memory.getId());
        holder.adapter.context.startActivity(intent);
    }
}
