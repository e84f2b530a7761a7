/*
 * Sends a like or unlike request for an image memory row, based on the memory's current liked flag
 * and the row's position at click time.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class LikeToggleClickListener3 implements View.OnClickListener {
    public final NewMyExploreAdapter.ImagesViewHolder holder;
    public final TripMemoryBean memory;

    public LikeToggleClickListener3(NewMyExploreAdapter.ImagesViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }
    @Override
    public final void onClick(View view) {
        // A liked flag of exactly 1 sends "unlike_trip"; any other number sends "like_trip". A
        // non-numeric flag or id throws NumberFormatException.
        if (Integer.parseInt(memory.getIs_liked_count()) == 1) {
            NewMyExploreAdapter.sendMemoryLikeRequest(holder.adapter,holder.getAdapterPosition(), Integer.parseInt(memory.getId()), "unlike_trip");

        } else {
            NewMyExploreAdapter.sendMemoryLikeRequest(holder.adapter,holder.getAdapterPosition(), Integer.parseInt(memory.getId()), "like_trip");

        }
    }
}
