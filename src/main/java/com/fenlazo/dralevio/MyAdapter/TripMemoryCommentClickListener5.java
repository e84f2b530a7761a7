/*
 * Opens the memory comments screen for an image memory in the trip timeline grid when its comment
 * control is tapped. The memory's id is passed as the "comment_id" extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class TripMemoryCommentClickListener5 implements View.OnClickListener {

    public final MyTripTimeLineGridAdater.ImageViewHolder holder;
    public final TripMemoryBean memory;

    public TripMemoryCommentClickListener5(MyTripTimeLineGridAdater.ImageViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // Joining with "" makes the id a String extra whatever getId returns.
        i.putExtra("comment_id", memory.getId() + "");
        holder.adapter.context.startActivity(i);
    }

}
