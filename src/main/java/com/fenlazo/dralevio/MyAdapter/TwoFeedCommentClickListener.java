/*
 * Opens the memory comments screen for a video memory in the two-column friend feed when its
 * comment button is tapped. The memory id is sent as the "comment_id" extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class TwoFeedCommentClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryVideoViewHolder holder;
    /**
     * The memory is captured when the listener is built, so the comments opened belong to the
     * memory bound then.
     */
    public final TripMemoryBean memory;

    public TwoFeedCommentClickListener(NewFriendFeedTwoAdapter.MemoryVideoViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public void onClick(View v) {
        //--on click of comment button redirect to he commentActivity of memory media
        Intent i = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // Concatenation with "" makes comment_id a String whatever type getId returns.
        i.putExtra("comment_id", memory.getId() + "");
        holder.adapter.context.startActivity(i);
    }
}
