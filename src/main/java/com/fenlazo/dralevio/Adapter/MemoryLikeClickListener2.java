/*
 * Toggles the like on a memory: it reads the memory's liked count, asks the holder's requestData
 * to send unlike_trip or like_trip for the memory id at the holder's position, and switches the
 * like icon at once, without waiting for a reply.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

public final class MemoryLikeClickListener2 implements View.OnClickListener {
    public final MyFeedShowAdapter.VideoViewHolder holder;
    public final TripMemoryBean memory;

    public MemoryLikeClickListener2(MyFeedShowAdapter.VideoViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View view) {
        // Only a parsed count of exactly 1 counts as liked; a count that is not numeric throws
        // NumberFormatException, as does a non-numeric id below.
        if (Integer.parseInt(memory.getIs_liked_count()) == 1) {
            MyFeedShowAdapter.VideoViewHolder.requestData(holder, holder.getAdapterPosition(), Integer.parseInt(memory.getId()), "unlike_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhblc));
        } else {
            MyFeedShowAdapter.VideoViewHolder.requestData(holder, holder.getAdapterPosition(), Integer.parseInt(memory.getId()), "like_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhen));
        }
    }
}
