/*
 * Flips the like state of an image memory in a trip timeline grid. If is_liked_count parses to 1,
 * it calls the holder's static sendRequest with "unlike_trip" and sets the empty bulb; otherwise
 * it sends "like_trip" and sets the full bulb. The icon is set right away rather than after a
 * response.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

public final class ToggleLikeTimelineClickListener implements View.OnClickListener {
    public final TripMemoryBean memory;
    public final MyTripTimeLineGridAdater.ImageViewHolder holder;

    public ToggleLikeTimelineClickListener(MyTripTimeLineGridAdater.ImageViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View view) {
        // parseInt throws on null or non-numeric text; any value other than 1 takes the like
        // branch.
        if (Integer.parseInt(memory.getIs_liked_count()) == 1) {
            // sendRequest gets the row's position at click time; for example, a liked memory with
            // id "42" at row 3 gives sendRequest(holder, 3, 42, "unlike_trip").
            MyTripTimeLineGridAdater.ImageViewHolder.sendRequest(holder, holder.getAdapterPosition(), Integer.parseInt(memory.getId()), "unlike_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_empty));
        } else {
            MyTripTimeLineGridAdater.ImageViewHolder.sendRequest(holder, holder.getAdapterPosition(), Integer.parseInt(memory.getId()), "like_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_full));
        }
    }
}
