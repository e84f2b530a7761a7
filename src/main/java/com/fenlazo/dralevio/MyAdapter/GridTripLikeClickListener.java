/*
 * Toggles a like on a grid timeline memory. The stored liked flag picks an unlike or a like
 * request, which loadPage sends for this row's position and trip id. The bulb icon is then swapped
 * at once to the new state, without waiting for the request to finish.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

public final class GridTripLikeClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder;
    public final TripMemoryBean trip;

    @Override
    public final void onClick(View v) {
        // A flag of 1 means the memory is liked, so this tap unlikes it; any other number likes
        // it. A null or non-numeric flag throws here.
        if (Integer.parseInt(this.trip.getIs_liked_count()) == 1) {
            MyTripTimeLineGridAdater2.MemoryAudioViewHolder memoryAudioViewHolder = this.holder;
            MyTripTimeLineGridAdater2.MemoryAudioViewHolder.loadPage(memoryAudioViewHolder, memoryAudioViewHolder.getAdapterPosition(), Integer.parseInt(this.trip.getId()), "unlike_trip");
            // Only the icon changes here; this method leaves the model's liked flag as it was.
            this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_empty));
            return;
        }
        MyTripTimeLineGridAdater2.MemoryAudioViewHolder memoryAudioViewHolder = this.holder;
        MyTripTimeLineGridAdater2.MemoryAudioViewHolder.loadPage(memoryAudioViewHolder, memoryAudioViewHolder.getAdapterPosition(), Integer.parseInt(this.trip.getId()), "like_trip");
        this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_full));
    }

    public GridTripLikeClickListener(MyTripTimeLineGridAdater2.MemoryAudioViewHolder memoryAudioViewHolder, TripMemoryBean tripMemoryBean) {
        this.holder = memoryAudioViewHolder;
        this.trip = tripMemoryBean;
    }
}
