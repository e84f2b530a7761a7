/*
 * Flips the like state of an explore image memory. If is_liked_count parses to 1, it sends
 * "unlike_trip" through the holder's static requestPage and shows the empty bulb icon; otherwise
 * it sends "like_trip" and shows the full bulb. The icon changes right away, without waiting for
 * the request.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.R;

public final class ToggleLikeExploreClickListener implements View.OnClickListener {

    public final ExploreMemoryBean memory;
    public final MyExploreAdapter.ImageViewHolder holder;

    public ToggleLikeExploreClickListener(MyExploreAdapter.ImageViewHolder holder, ExploreMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View view) {
        // Integer.parseInt throws NumberFormatException on null or non-numeric text, here and for
        // the id. Any value other than 1, such as 0 or 2, takes the like branch.
        if (Integer.parseInt(memory.getIs_liked_count()) == 1) {
            holder.getAdapterPosition();
            // For example, an id of "42" sends requestPage(holder, 42, "unlike_trip").
            MyExploreAdapter.ImageViewHolder.requestPage(holder, Integer.parseInt(memory.getId()), "unlike_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_empty));
        } else {
            holder.getAdapterPosition();
            MyExploreAdapter.ImageViewHolder.requestPage(holder, Integer.parseInt(memory.getId()), "like_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_full));
        }
    }
}
