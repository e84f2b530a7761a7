/*
 * Toggles the like on a memory in the trip timeline grid. It sends an unlike or a like through
 * MemoryImagesViewHolder.loadPage with the holder, its adapter position and the numeric id, then
 * swaps the bulb icon straight away.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

public final class TripMemoryLikeClickListener implements View.OnClickListener {
    public final TripMemoryBean bean;
    public final MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder;

    @Override
    public final void onClick(View v) {
        // A count of exactly 1 counts as liked; any other integer sends a like, and non-numeric
        // text throws NumberFormatException.
        if (Integer.parseInt(bean.getIs_liked_count()) == 1) {
            MyTripTimeLineGridAdater2.MemoryImagesViewHolder.loadPage(holder, holder.getAdapterPosition(), Integer.parseInt(bean.getId()), "unlike_trip");
            // The icon changes right after the request is handed off, without waiting for any
            // reply.
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_empty));
        } else {
            MyTripTimeLineGridAdater2.MemoryImagesViewHolder.loadPage(holder, holder.getAdapterPosition(), Integer.parseInt(bean.getId()), "like_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_full));
        }
    }

    public TripMemoryLikeClickListener(MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
