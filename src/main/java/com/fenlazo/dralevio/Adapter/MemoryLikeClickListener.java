/*
 * Toggles a like on an audio memory. The bean's is_liked_count picks the action, and
 * MyFeedShowAdapter.AudioViewHolder.requestData sends it with the holder's position and the bean's
 * id. The icon is swapped right after requestData returns, without reading any reply.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

public final class MemoryLikeClickListener implements View.OnClickListener {
    public final MyFeedShowAdapter.AudioViewHolder holder;
    public final TripMemoryBean bean;

    @Override
    public final void onClick(View view) {
        // Only a value of exactly 1 counts as liked. Both getIs_liked_count and getId must be
        // integer strings, or parseInt throws.
        if (Integer.parseInt(bean.getIs_liked_count()) == 1) {
            MyFeedShowAdapter.AudioViewHolder.requestData(holder, holder.getAdapterPosition(), (Integer.parseInt(bean.getId())), "unlike_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhblc));
        } else {
            MyFeedShowAdapter.AudioViewHolder.requestData(holder, holder.getAdapterPosition(), (Integer.parseInt(bean.getId())), "like_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhen));
        }
    }

    public MemoryLikeClickListener(MyFeedShowAdapter.AudioViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
