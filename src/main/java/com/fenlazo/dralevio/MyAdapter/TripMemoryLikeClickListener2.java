/*
 * Toggles the like on a memory video in the trip timeline grid. It calls the holder's static
 * loadPage with a like or unlike action and swaps the bulb icon inside the same click.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;

public final class TripMemoryLikeClickListener2 implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryVideoViewHolder holder;
    public final TripMemoryBean bean;

    @Override
    public final void onClick(View view) {
        // The liked flag is a numeric string. Exactly 1 means liked, so this tap sends
        // "unlike_trip" and shows the empty bulb. Any other number sends "like_trip" and shows the
        // full bulb. A non-numeric value or id makes parseInt throw before any call is made.
        if (Integer.parseInt(bean.getIs_liked_count()) == 1) {
            MyTripTimeLineGridAdater2.MemoryVideoViewHolder.loadPage(holder, holder.getAdapterPosition(), Integer.parseInt(bean.getId()), "unlike_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_empty));
        } else {
            MyTripTimeLineGridAdater2.MemoryVideoViewHolder.loadPage(holder, holder.getAdapterPosition(), Integer.parseInt(bean.getId()), "like_trip");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_full));
        }

    }

    public TripMemoryLikeClickListener2(MyTripTimeLineGridAdater2.MemoryVideoViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
