package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

public final class OpenExploreUserProfileClickListener implements View.OnClickListener {
    public final MyExploreAdapter.ImageViewHolder holder;

    public OpenExploreUserProfileClickListener(MyExploreAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public final void onClick(View view) {
        // The row is looked up by its position at click time. An unbound holder reports -1, and
        // the click is then ignored.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        MyExploreAdapter.requestFeed(holder.adapter, holder.adapter.exploreItems.get(position).getExploreMemoryBean().getUserBean().getId()
        );
    }
}
