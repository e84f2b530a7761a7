/*
 * Opens CommentsActivityMemory for an explore memory from an audio row, passing the memory id
 * under "comment_id" and starting it from the row adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;

public final class ExploreCommentClickListener2 implements View.OnClickListener {
    public final MyExploreAdapter.AudioViewHolder holder;
    public final ExploreMemoryBean bean;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // Concatenating with an empty string turns the id into text whatever type getId returns,
        // so the receiver reads a string extra.
        intent.putExtra("comment_id", "" + bean.getId());
        holder.adapter.context.startActivity(intent);
    }

    public ExploreCommentClickListener2(MyExploreAdapter.AudioViewHolder holder, ExploreMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
