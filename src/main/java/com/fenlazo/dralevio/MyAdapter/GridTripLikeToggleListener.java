/*
 * Likes or unlikes one trip memory in the grid timeline. It sends the matching request through the
 * holder and switches the bulb icon straight away.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

public final class GridTripLikeToggleListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.AudioViewHolder holder;
    public final TripMemoryBean memory;

    public GridTripLikeToggleListener(MyTripTimeLineGridAdater.AudioViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View view) {
        // The liked flag is held as text and only exactly 1 counts as liked. So 0, 2 or any other
        // number takes the like path, and non-numeric or null text makes parseInt throw.
        if (Integer.parseInt(memory.getIs_liked_count()) == 1) {
            // Unlike memory
            MyTripTimeLineGridAdater.AudioViewHolder.sendRequest(holder, holder.getAdapterPosition(), Integer.parseInt(memory.getId()), "unlike_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_empty));
        } else {
            // Like memory
            MyTripTimeLineGridAdater.AudioViewHolder.sendRequest(holder, holder.getAdapterPosition(), Integer.parseInt(memory.getId()), "like_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_full));
        }
    }
}
