/*
 * Shares the first image file and the post text of the tapped memory in the explore list.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Utils.MyUtils;

public final class ShareImageClickListener implements View.OnClickListener {
    public final NewMyExploreAdapter.ImagesViewHolder holder;

    public ShareImageClickListener(NewMyExploreAdapter.ImagesViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The row is looked up by its adapter position at tap time. An empty document list or a
        // position of -1 makes get throw.
        MyUtils.sharePostImageItem(this.holder.adapter.context, this.holder.adapter.items.get(this.holder.getAdapterPosition()).getTripMemoryBean().getMemoryDocBeanList().get(0).getFile(), this.holder.adapter.items.get(this.holder.getAdapterPosition()).getTripMemoryBean().getPost_text());
    }
}
