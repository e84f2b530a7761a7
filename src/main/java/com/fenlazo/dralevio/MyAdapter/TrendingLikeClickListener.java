/*
 * Sends a like or unlike for a trending memory when tapped. A stored like count of 1 sends
 * "unlike_trip"; any other number sends "like_trip". Either goes through
 * MyTrendingAdapter.requestFeedPage with the holder's adapter, its current position and the
 * memory's numeric id.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.ExploreMemoryBean;

public final class TrendingLikeClickListener implements View.OnClickListener {

    public final MyTrendingAdapter.MemoryAudioViewHolder holder;
    public final ExploreMemoryBean memory;

    public TrendingLikeClickListener(MyTrendingAdapter.MemoryAudioViewHolder holder, ExploreMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public void onClick(View v) {
        // parseInt throws NumberFormatException on a non-numeric count. A count of 0 or 2 both
        // take the "like_trip" branch.
        if (Integer.parseInt(memory.getIs_liked_count()) == 1) {
            MyTrendingAdapter.requestFeedPage(holder.adapter, holder.getAdapterPosition(), Integer.parseInt(memory.getId()), "unlike_trip");
        } else {
            MyTrendingAdapter.requestFeedPage(holder.adapter, holder.getAdapterPosition(), Integer.parseInt(memory.getId()), "like_trip");
        }
    }
}
