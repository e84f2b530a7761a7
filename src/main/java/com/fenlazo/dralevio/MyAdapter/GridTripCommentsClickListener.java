package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

import memoryextras.MemoryIdExtraHelper;

/**
 * Opens the comments screen for the memory's id.
 */
public final class GridTripCommentsClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder;
    public final TripMemoryBean memory;

    public GridTripCommentsClickListener(MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // MemoryIdExtraHelper.appendIdAndPutExtra writes the extra under "comment_id", the key
        // CommentsActivityMemory is opened with elsewhere in these listeners.
        MemoryIdExtraHelper.appendIdAndPutExtra(memory, new StringBuilder(), "", intent, "comment_id");
        holder.adapter.context.startActivity(intent);
    }
}
