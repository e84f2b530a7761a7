/*
 * Click handler for a trending memory video row that starts CommentsActivityMemory from the row
 * adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;

public final class MemoryCommentClickListener2 implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryVideoViewHolder holder;
    public final ExploreMemoryBean bean;

    public MemoryCommentClickListener2(MyTrendingAdapter.MemoryVideoViewHolder holder, ExploreMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.holder.adapter.context, CommentsActivityMemory.class);
        // The memory id goes in as text under "comment_id", the key the memory comment screens in
        // these listeners all use.
        intent.putExtra("comment_id", "" + this.bean.getId());
        this.holder.adapter.context.startActivity(intent);
    }
}
