/*
 * Toggles the like on a trending memory. It reads the bean's liked flag, asks the adapter to send
 * the opposite action, and swaps the icon straight away instead of waiting for a reply.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.R;

public final class TripLikeClickListener3 implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryImagesViewHolder holder;
    public final ExploreMemoryBean memoryBean;

    public TripLikeClickListener3(MyTrendingAdapter.MemoryImagesViewHolder holder, ExploreMemoryBean memoryBean) {
        this.holder = holder;
        this.memoryBean = memoryBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A flag of 1 means liked, so the tap sends an unlike; any other number sends a like. Both
        // the flag and the id are parsed from strings and throw on non-numeric text.
        if (Integer.parseInt(this.memoryBean.getIs_liked_count()) == 1) {
            MyTrendingAdapter.requestFeedPage(this.holder.adapter, this.holder.getAdapterPosition(), Integer.parseInt(this.memoryBean.getId()), "unlike_trip");
            this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.flyhblc));
            // Returning here stops the like branch below from also running.
            return;
        }
        MyTrendingAdapter.requestFeedPage(this.holder.adapter, this.holder.getAdapterPosition(), Integer.parseInt(this.memoryBean.getId()), "like_trip");
        this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.flyhen));
    }
}
