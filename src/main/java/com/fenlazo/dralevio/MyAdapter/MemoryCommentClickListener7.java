/*
 * Opens the memory comments screen for the tapped grid row, passing the memory's id as the
 * "comment_id" extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

import memoryextras.MemoryIdExtraHelper;

public final class MemoryCommentClickListener7 implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.AudioViewHolder holder;
    public final TripMemoryBean memoryBean;

    public MemoryCommentClickListener7(MyTripTimeLineGridAdater.AudioViewHolder holder, TripMemoryBean memoryBean) {
        this.holder = holder;
        this.memoryBean = memoryBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, CommentsActivityMemory.class);
        StringBuilder builder = new StringBuilder();
        // The helper gets the bean, a fresh builder, an empty string, the intent and the key. The
        // extra has to be set before startActivity so the new screen can read it.
        MemoryIdExtraHelper.appendIdAndPutExtra(this.memoryBean, builder, "", intent, "comment_id");
        this.holder.adapter.context.startActivity(intent);
    }
}
