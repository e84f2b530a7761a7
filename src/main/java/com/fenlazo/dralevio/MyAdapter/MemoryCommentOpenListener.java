/*
 * Opens CommentsActivityMemory for one memory shown in the explore images row. The activity starts
 * from the adapter's context and the only extra it gets is the memory's id.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

// Listener for ImagesViewHolder
public final class MemoryCommentOpenListener implements View.OnClickListener {
    public final NewMyExploreAdapter.ImagesViewHolder holder;
    public final TripMemoryBean memory;

    public MemoryCommentOpenListener(NewMyExploreAdapter.ImagesViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View v) {
        Intent comment;
        comment = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The memory's id is sent under the key comment_id and made a String by the empty-string
        // prefix.
        comment.putExtra("comment_id", "" + memory.getId());
        holder.adapter.context.startActivity(comment);
    }
}
