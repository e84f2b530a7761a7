/*
 * Opens the memory comments screen when the comments control in an audio row of the trip timeline
 * grid is tapped. The memory's id is passed as the "comment_id" extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

import memoryextras.MemoryIdExtraHelper;

public final class CommentsClickListener2 implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.AudioViewHolder holder;
    public final TripMemoryBean memory;

    public CommentsClickListener2(MyTripTimeLineGridAdater.AudioViewHolder holder, TripMemoryBean memory) {

        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.holder.adapter.context, CommentsActivityMemory.class);
        StringBuilder builder = new StringBuilder();
        // MemoryIdExtraHelper fills in the extra on the intent, so it must run before
        // startActivity below.
        MemoryIdExtraHelper.appendIdAndPutExtra(this.memory, builder, "", intent, "comment_id");
        this.holder.adapter.context.startActivity(intent);
    }
}
