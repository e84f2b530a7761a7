/*
 * Toggles the like on an explore memory in an audio row. It reads the bean's liked flag, sends the
 * opposite request through the holder, and swaps the bulb icon at once, before any reply arrives.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.R;

public final class ExploreLikeClickListener implements View.OnClickListener {
    public final MyExploreAdapter.AudioViewHolder holder;
    public final ExploreMemoryBean memoryBean;

    public ExploreLikeClickListener(MyExploreAdapter.AudioViewHolder holder, ExploreMemoryBean memoryBean) {
        this.holder = holder;
        this.memoryBean = memoryBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A flag of 1 means liked, so the tap sends an unlike; any other number sends a like. The
        // flag and the id are strings, and parseInt throws on non-numeric text.
        if (Integer.parseInt(this.memoryBean.getIs_liked_count()) == 1) {
            MyExploreAdapter.AudioViewHolder.requestPage(this.holder, this.holder.getAdapterPosition(), Integer.parseInt(this.memoryBean.getId()), "unlike_trip");
            this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_empty));
            // Returning here keeps the like branch below from also running.
            return;
        }
        MyExploreAdapter.AudioViewHolder.requestPage(this.holder, this.holder.getAdapterPosition(), Integer.parseInt(this.memoryBean.getId()), "like_trip");
        this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_full));
    }
}
