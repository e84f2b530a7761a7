/*
 * Toggles the like on an explore trip: it flips the bean's string flag, swaps the bulb icon, then
 * calls TripViewHolder.requestPage with the trip id and "like_trip" or "unlike_trip".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.ExploreTripBean;
import com.fenlazo.dralevio.R;

public final class ExploreTripLikeListener implements View.OnClickListener {
    public final MyExploreAdapter.TripViewHolder holder;
    public final ExploreTripBean bean;

    @Override
    public final void onClick(View view) {
        // Only a flag that parses to 1 counts as liked; "0" or "2" take the like branch, and a
        // non-numeric flag throws NumberFormatException.
        if (Integer.parseInt(bean.getIs_liked_count()) == 1) {
            // The bean and the icon change before the request is made.
            bean.setIs_liked_count("0");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_empty));
            holder.getAdapterPosition();
            MyExploreAdapter.TripViewHolder.requestPage(holder, Integer.parseInt(bean.getId()), "unlike_trip");

        } else {
            bean.setIs_liked_count("1");
            holder.likeImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.ic_idea_bulb_full));
            holder.getAdapterPosition();
            MyExploreAdapter.TripViewHolder.requestPage(holder, Integer.parseInt(bean.getId()), "like_trip");
        }
    }

    public ExploreTripLikeListener(MyExploreAdapter.TripViewHolder holder, ExploreTripBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
