/*
 * Opens CommentsActivityMemory for a trending memory-images row, passing the memory id under
 * "comment_id" and starting it from the row adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;

public final class TrendingCommentClickListener implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryImagesViewHolder holder;
    public final ExploreMemoryBean bean;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, CommentsActivityMemory.class);
        // The id is turned into text by concatenation, so the receiving activity reads a string
        // extra whatever type getId returns.
        intent.putExtra("comment_id", "" + bean.getId());
        holder.adapter.context.startActivity(intent);
    }

    public TrendingCommentClickListener(MyTrendingAdapter.MemoryImagesViewHolder holder, ExploreMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
