/*
 * Opens CommentsActivityMemory for the memory bound when the listener was created. The bean, an
 * empty StringBuilder, an empty string, the intent and the key "comment_id" go to
 * MemoryIdExtraHelper.appendIdAndPutExtra, which fills the intent before it is started from the
 * adapter's context.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

import memoryextras.MemoryIdExtraHelper;

public final class MemoryCommentClickListener2 implements View.OnClickListener {
    public final MyFeedShowAdapter.AudioViewHolder holder;
    public final TripMemoryBean bean;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        StringBuilder builder = new StringBuilder();
        MemoryIdExtraHelper.appendIdAndPutExtra(bean, builder, "", intent, "comment_id");
        holder.adapter.context.startActivity(intent);
    }

    public MemoryCommentClickListener2(MyFeedShowAdapter.AudioViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
