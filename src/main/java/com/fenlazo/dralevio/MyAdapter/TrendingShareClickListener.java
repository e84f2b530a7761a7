/*
 * Shares a trending memory's first image together with its post text, reading the memory at the
 * holder's current adapter position.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingShareClickListener implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryImagesViewHolder holder;

    public TrendingShareClickListener(MyTrendingAdapter.MemoryImagesViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Only document 0 is shared, so the memory must hold at least one document for get(0) to
        // succeed.
        MyUtils.sharePostImageItem(holder.adapter.context,holder.adapter.items.get(holder.getAdapterPosition()).getExploreMemoryBean().getMemoryDocBeanList().get(0).getFile(),holder.adapter.items.get(holder.getAdapterPosition()).getExploreMemoryBean().getPost_text());
    }
}
