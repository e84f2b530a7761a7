/*
 * Toggles the like state of the trip in the clicked row. The trip's like flag picks the action.
 * For either action it logs an analytics event with the trip id and the poster's name and user id.
 * It then asks the adapter to post the action for that position and trip id, and swaps the like
 * icon at once, without waiting for a reply.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripLikeToggleClickListener implements View.OnClickListener {

    public final SingleTripsFeedAdapterTwo.AllMemoryHolder holder;

    @Override
    public final void onClick(View view) {
        // The user's own like flag: 1 when this user has liked the trip.
        int liked = this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getIsLikeCount();
        // Both start empty, so the analytics call gets empty strings when the trip has no user;
        // appending to "" turns a null name or id into "null".
        String name = "";
        String au = "";

        try {
            // Errors while reading the user are printed, and the like action still goes ahead with
            // whatever was gathered.
            if (holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser() != null) {
                name = name + this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTripUser().getName();
                au = au + this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTripUser().getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A flag of 1 means the trip is liked already, so the click unlikes it
        if (liked == 1) {
            // Arguments are the event name, the fixed "Trip_Less_Post" value, the trip id as text,
            // and the poster's name and id.
            MyUtils.FirebaseAnalyticsActionventLikeUnlike(holder.adapter.firebaseAnalytics, "unlike_trip", "Trip_Less_Post", holder.adapter.trips.get(holder.getAdapterPosition()).getId() + "", name, au);
            // The action string "unlike_trip" or "like_trip" is what tells the adapter which
            // request to make.
            holder.adapter.postLikeAction(this.holder.getAdapterPosition(), this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getId(), "unlike_trip");
            ImageView likeImage = this.holder.likeImage;
            Context context = this.holder.adapter.context;
            int drawableId = R.drawable.flyhblc;
            // The icon changes immediately; this listener does not touch the trip's like flag.
            likeImage.setImageDrawable(context.getDrawable(drawableId));
        } else {
            // Any flag other than 1, including 0, is taken as not liked, so this branch sends a
            // like.
            MyUtils.FirebaseAnalyticsActionventLikeUnlike(holder.adapter.firebaseAnalytics, "like_trip", "Trip_Less_Post", holder.adapter.trips.get(holder.getAdapterPosition()).getId() + "", name, au);
            // Sends the like with the same position and trip id used in the unlike branch.
            holder.adapter.postLikeAction(this.holder.getAdapterPosition(), this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getId(), "like_trip");
            ImageView likeImage = this.holder.likeImage;
            Context context = this.holder.adapter.context;
            int drawableId = R.drawable.flyhen;
            // Shows the liked icon, the counterpart of the one set in the unlike branch.
            likeImage.setImageDrawable(context.getDrawable(drawableId));
        }

    }

    public TripLikeToggleClickListener(SingleTripsFeedAdapterTwo.AllMemoryHolder receiver) {
        this.holder = receiver;
    }
}
