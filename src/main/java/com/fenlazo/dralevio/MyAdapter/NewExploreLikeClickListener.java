/*
 * Toggles a trip's like in the new explore list. The bean's is_liked_count and id are strings
 * parsed to ints. A count of 1 sends "unlike_trip" through NewMyExploreAdapter.sendTripLikeRequest
 * and sets likeIcon to flyhblc, and any other count sends "like_trip" and sets flyhen. In both
 * cases the icon changes right after the request call.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.R;

public final class NewExploreLikeClickListener implements View.OnClickListener {
    public final TripBean bean;
    public final NewMyExploreAdapter.NewUnspecifiedViewHolder holder;

    public NewExploreLikeClickListener(NewMyExploreAdapter.NewUnspecifiedViewHolder newUnspecifiedViewHolder, TripBean tripBean) {
        this.holder = newUnspecifiedViewHolder;
        this.bean = tripBean;
    }

    @Override
    public final void onClick(View view) {
        // Integer.parseInt throws NumberFormatException on a null, empty or non-numeric value, so
        // the count and the id must hold digits here.
        if (Integer.parseInt(this.bean.getIs_liked_count()) == 1) {
            NewMyExploreAdapter.NewUnspecifiedViewHolder holder = this.holder;
            NewMyExploreAdapter.sendTripLikeRequest(holder.adapter, holder.getAdapterPosition(), Integer.parseInt(this.bean.getId()), "unlike_trip");
            NewMyExploreAdapter.NewUnspecifiedViewHolder holder2 = this.holder;
            holder2.likeIcon.setImageDrawable(holder2.adapter.context.getDrawable(R.drawable.flyhblc));
            return;
        }
        NewMyExploreAdapter.NewUnspecifiedViewHolder holder3 = this.holder;
        NewMyExploreAdapter.sendTripLikeRequest(holder3.adapter, holder3.getAdapterPosition(), Integer.parseInt(this.bean.getId()), "like_trip");
        NewMyExploreAdapter.NewUnspecifiedViewHolder holder4 = this.holder;
        holder4.likeIcon.setImageDrawable(holder4.adapter.context.getDrawable(R.drawable.flyhen));
    }
}
