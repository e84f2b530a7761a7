/*
 * Flips the like state of a timeline grid memory: it reads the bean's liked flag, sends the
 * opposite request through the holder class's static sendRequest, and changes the bulb icon
 * straight after sending.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

public final class TimelineGridLikeToggleListener implements View.OnClickListener {
    public final TripMemoryBean bean;
    public final MyTripTimeLineGridAdater.VideoViewHolder holder;

    public TimelineGridLikeToggleListener(MyTripTimeLineGridAdater.VideoViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {

        // Flag 1 leads to unlike_trip and the empty bulb; 0 or any other number leads to like_trip
        // and the full bulb.
        if (Integer.parseInt(bean.getIs_liked_count()) == 1) {
            MyTripTimeLineGridAdater.VideoViewHolder.sendRequest(holder, holder.getAdapterPosition(), Integer.parseInt(bean.getId()), "unlike_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_empty));
        } else {
            MyTripTimeLineGridAdater.VideoViewHolder.sendRequest(holder, holder.getAdapterPosition(), Integer.parseInt(bean.getId()), "like_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_full));
        }
    }
}
