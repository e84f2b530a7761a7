package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;

/**
 * The fly-high icon of a video memory in NewMyExploreAdapter: likes the memory, or unlikes it when
 * the user already likes it, as the image rows' LikeToggleClickListener3 does.
 */
public final class VideoLikeClickListener implements View.OnClickListener {
    public final NewMyExploreAdapter.VideoViewHolder holder;
    public final TripMemoryBean memory;

    public VideoLikeClickListener(NewMyExploreAdapter.VideoViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View view) {
        String action = Integer.parseInt(memory.getIs_liked_count()) == 1 ? "unlike_trip" : "like_trip";
        NewMyExploreAdapter.sendMemoryLikeRequest(holder.adapter, holder.getAdapterPosition(), Integer.parseInt(memory.getId()), action);
    }
}
