/*
 * Opens CommentsActivityMemory for one memory, sending the id of the bean given at construction as
 * the "comment_id" string extra.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class MemoryCommentClickListener3 implements View.OnClickListener {
    /**
     * Holds an AudioViewHolder, not an adapter; that holder's own adapter field supplies the
     * context for the Intent and startActivity.
     */
    public final MyFeedShowAdapter.AudioViewHolder adapter;
    public final TripMemoryBean bean;

    public MemoryCommentClickListener3(MyFeedShowAdapter.AudioViewHolder holder, TripMemoryBean tripMemoryBean) {
        this.adapter = holder;
        this.bean = tripMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.adapter.context, CommentsActivityMemory.class);
        StringBuilder sb = new StringBuilder();
        sb.append(this.bean.getId());
        sb.append("");
        intent.putExtra("comment_id", sb.toString());
        this.adapter.adapter.context.startActivity(intent);
    }
}
