/*
 * Toggles a like on a trending video memory. The bean's is_liked_count decides whether
 * MyTrendingAdapter.requestFeedPage gets "unlike_trip" or "like_trip", along with the bean's id
 * and the holder's adapter position.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.ExploreMemoryBean;

public final class LikeToggleClickListener2 implements View.OnClickListener {
    public final ExploreMemoryBean memoryBean;
    public final MyTrendingAdapter.MemoryVideoViewHolder viewHolder;

    public LikeToggleClickListener2(MyTrendingAdapter.MemoryVideoViewHolder memoryVideoViewHolder, ExploreMemoryBean exploreMemoryBean) {
        this.viewHolder = memoryVideoViewHolder;
        this.memoryBean = exploreMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        // Exactly 1 means liked, so the tap unlikes; 0, 2 or any other number sends a like. Text
        // that isn't numeric makes parseInt throw NumberFormatException.
        if (Integer.parseInt(this.memoryBean.getIs_liked_count()) == 1) {
            MyTrendingAdapter.requestFeedPage(this.viewHolder.adapter, this.viewHolder.getAdapterPosition(), Integer.parseInt(this.memoryBean.getId()), "unlike_trip");
        } else {
            MyTrendingAdapter.requestFeedPage(this.viewHolder.adapter, this.viewHolder.getAdapterPosition(), Integer.parseInt(this.memoryBean.getId()), "like_trip");
        }
    }
}
