/*
 * Reloads the explore feed for the poster of the tapped audio item by passing that user's id to
 * MyExploreAdapter.requestFeed.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ExploreUserClickListener2 implements View.OnClickListener {
    public final MyExploreAdapter.AudioViewHolder holder;

    @Override
    public final void onClick(View view) {
        // NO_POSITION means the holder is not bound to a list item at the moment, so there is no
        // item to read.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MyExploreAdapter.requestFeed(holder.adapter, holder.adapter.exploreItems.get(holder.getAdapterPosition()).getExploreMemoryBean().getUserBean().getId());
    }

    public ExploreUserClickListener2( MyExploreAdapter.AudioViewHolder holder) {
        this.holder = holder;
    }
}
