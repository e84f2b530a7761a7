/*
 * Toggles a like on a trip memory: the current liked flag decides whether the holder sends an
 * unlike_trip or a like_trip request, and the bulb icon is swapped straight after.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.R;

public final class ExploreLikeToggleListener implements View.OnClickListener {
    public final ExploreMemoryBean bean;
    public final MyExploreAdapter.VideoViewHolder holder;

    public ExploreLikeToggleListener(MyExploreAdapter.VideoViewHolder holder, ExploreMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {

        // A liked flag of exactly 1 means liked; any other number means not liked, and a
        // non-numeric value makes parseInt throw.
        if (Integer.parseInt(bean.getIs_liked_count()) == 1) {
            holder.requestPage(holder, holder.getAdapterPosition(), Integer.parseInt(bean.getId()), "unlike_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_empty));
        } else {
            holder.requestPage(holder, holder.getAdapterPosition(), Integer.parseInt(bean.getId()), "like_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_full));
        }
    }
}
