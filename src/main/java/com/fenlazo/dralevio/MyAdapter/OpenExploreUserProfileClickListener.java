package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

public final class OpenExploreUserProfileClickListener implements View.OnClickListener {
    public final MyExploreAdapter.ImageViewHolder holder;

    public OpenExploreUserProfileClickListener(MyExploreAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public final void onClick(View view) {
        // The row is looked up by its position at click time. An unbound holder reports -1, which
        // the list lookup rejects.
        MyExploreAdapter.requestFeed(holder.adapter, holder.adapter.exploreItems.get(holder.getAdapterPosition()).getExploreMemoryBean().getUserBean().getId()
        );
    }
}
