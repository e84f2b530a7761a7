/*
 * Opens CommentsActivityMemory for one trip memory when its comment view is clicked. On click it
 * builds an intent from the context of the holder's owning adapter, passes the memory to
 * MemoryIdExtraHelper under the comment_id key, and starts the activity.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

import memoryextras.MemoryIdExtraHelper;

public final class MemoryCommentClickListener implements View.OnClickListener
{
    /**
     * The row's view holder; only its owner's context is used, both to build the intent and to
     * start it.
     */
    public final MyFeedShowAdapter.ImageViewHolder adapter;
    public final TripMemoryBean memory;
    
    @Override
    public final void onClick(final View view) {
        final MyFeedShowAdapter.ImageViewHolder adapter = this.adapter;
        final Intent intent = new Intent(adapter.owner.context, CommentsActivityMemory.class);
        // The helper receives this empty builder, and onClick does not read it afterwards.
        final StringBuilder sb = new StringBuilder();
        // MemoryIdExtraHelper writes the memory's extras into the intent before it starts.
        MemoryIdExtraHelper.appendIdAndPutExtra(this.memory, sb, "", intent, "comment_id");
        adapter.owner.context.startActivity(intent);
    }

    public MemoryCommentClickListener(MyFeedShowAdapter.ImageViewHolder adapter, TripMemoryBean memory) {
        this.adapter = adapter;
        this.memory = memory;
    }
    
}
