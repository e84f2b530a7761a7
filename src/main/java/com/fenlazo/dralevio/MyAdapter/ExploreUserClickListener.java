/*
 * Click handler that finds the user of the explore item at the holder's current position and
 * passes that user id to MyExploreAdapter.requestFeed.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ExploreUserClickListener implements View.OnClickListener {
    public final MyExploreAdapter.VideoViewHolder holder;

    public ExploreUserClickListener(MyExploreAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // NO_POSITION means the holder is not bound to an item, and the lookup below needs a valid
        // index.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        MyExploreAdapter adapter = this.holder.adapter;
        MyExploreAdapter.requestFeed(adapter, adapter.exploreItems.get(this.holder.getAdapterPosition()).getExploreMemoryBean().getUserBean().getId());
    }
}
