/*
 * Opens the memory comments screen for a trending image memory. The memory id is passed as the
 * "comment_id" extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;

public final class MemoryCommentClickListener8 implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryImagesViewHolder holder;
    public final ExploreMemoryBean bean;

    public MemoryCommentClickListener8(MyTrendingAdapter.MemoryImagesViewHolder holder, ExploreMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public final void onClick(View it) {
        Intent commentsIntent = new Intent(this.holder.adapter.context, CommentsActivityMemory.class);
        // The empty-string concatenation turns a null id into the text "null" instead of failing.
        Intent intent = commentsIntent.putExtra("comment_id", "" + this.bean.getId());
        this.holder.adapter.context.startActivity(intent);
    }
}
