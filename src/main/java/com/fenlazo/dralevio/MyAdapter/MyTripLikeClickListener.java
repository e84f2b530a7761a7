/*
 * Toggles a like on a trip timeline audio row. The stored liked flag picks an unlike or a like
 * request, and enqueueRequest queues it with the row position and trip id. The flight icon is
 * swapped right away.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

public final class MyTripLikeClickListener implements View.OnClickListener {
    public final MyTripTimeLineAdater.AudioViewHolder holder;
    public final TripMemoryBean trip;

    @Override
    public final void onClick(View v) {
        // parseInt throws if the flag is null or not numeric. Only the value 1 is treated as
        // liked.
        if (Integer.parseInt(this.trip.getIs_liked_count()) == 1) {
            MyTripTimeLineAdater.AudioViewHolder audioViewHolder = this.holder;
            MyTripTimeLineAdater.AudioViewHolder.enqueueRequest(audioViewHolder, audioViewHolder.getAdapterPosition(), Integer.parseInt(this.trip.getId()), "unlike_trip");
            // The icon shows the new state before the request completes. This method does not
            // change the model's flag.
            this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.flyhblc));
            return;
        }
        MyTripTimeLineAdater.AudioViewHolder audioViewHolder = this.holder;
        MyTripTimeLineAdater.AudioViewHolder.enqueueRequest(audioViewHolder, audioViewHolder.getAdapterPosition(), Integer.parseInt(this.trip.getId()), "like_trip");
        this.holder.likeImage.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.flyhen));
    }

    public MyTripLikeClickListener(MyTripTimeLineAdater.AudioViewHolder audioViewHolder, TripMemoryBean tripMemoryBean) {
        this.holder = audioViewHolder;
        this.trip = tripMemoryBean;
    }
}
