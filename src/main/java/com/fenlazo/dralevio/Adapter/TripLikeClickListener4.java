/*
 * Likes or unlikes a favourite trip. It logs an analytics event, asks the adapter's static helper
 * to send the request and swaps the like icon straight away. The trip owner's name and id are
 * gathered only for the analytics event.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripLikeClickListener4 implements View.OnClickListener {

    public final TripsFeedFavouriteGridAdapter.AllMemoryHolder holder;

    public TripLikeClickListener4(TripsFeedFavouriteGridAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View p0) {
        // Both stay empty when the trip has no user or reading it throws, and the event is still
        // logged.
        String uName = "";
        String uID = "";
        try {
            if (holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser() != null) {
                StringBuilder sb = new StringBuilder();
                uName = sb.append(holder.adapter.trips.get(holder.
                        getAdapterPosition()).getTripUser().getName())
                        .append("").toString();
                StringBuilder sb1 = new StringBuilder();
                uID = sb1.append(holder.adapter.trips.get(holder.
                        getAdapterPosition()).getTripUser().getUserId())
                        .append("").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The user's own like (isLikeCount) of exactly 1 is read as liked and leads to an unlike.
        // Any other value leads to a like.
        if (holder.adapter.trips.get(holder.
                getAdapterPosition()).getIsLikeCount() == 1) {
            // The event carries the action, the category Trip_Less_Post, the trip id as text, and
            // the owner's name and id.
            MyUtils.FirebaseAnalyticsActionventLikeUnlike(holder.adapter.
                    analytics, "unlike_trip", "Trip_Less_Post",
                    new StringBuilder().append("").append(holder.
                            adapter.trips.get(holder.getAdapterPosition()).
                            getId()).toString(), uName, uID);
            // The request gets the adapter position along with the trip id and action.
            TripsFeedFavouriteGridAdapter.sendLikeRequest(holder.adapter, holder.getAdapterPosition(), holder.adapter.trips.get(holder.getAdapterPosition()).getId(), "unlike_trip");
            // The unliked icon is set without waiting for the server reply.
            holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhblc));
        } else {
            MyUtils.FirebaseAnalyticsActionventLikeUnlike(holder.
                    adapter.analytics, "like_trip", "Trip_Less_Post",
                    new StringBuilder().append("").append(holder.
                            adapter.trips.get(holder.getAdapterPosition()).
                            getId()).toString(), uName, uID);
            TripsFeedFavouriteGridAdapter.sendLikeRequest(holder.adapter, holder.getAdapterPosition(), holder.adapter.trips.get(holder.
                    getAdapterPosition()).getId(), "like_trip");
            // The liked icon is set here, again before any reply.
            holder.likeIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.flyhen));
        }
    }
}
