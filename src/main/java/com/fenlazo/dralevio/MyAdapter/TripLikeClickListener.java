/*
 * Handles a like tap on a trending trip card, updating the card at once and then telling the
 * server. It flips the trip's liked flag and like count in the model and swaps the icon. It then
 * logs a like or unlike event to Firebase Analytics with the trip id and the owner's name and id,
 * rewrites the "Fly High" text and asks the adapter to redraw the row. Last, it sends the action
 * through likeTripPost.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripLikeClickListener implements View.OnClickListener {
    public final NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    @Override
    public final void onClick(View v) {
        String userName = "";
        String id;
        String action;
        this.trip.getIs_liked_count();
        // The flag is text, and 1 means liked, so this tap unlikes. parseInt throws on a null or
        // non-numeric flag before anything changes.
        if (Integer.parseInt(this.trip.getIs_liked_count()) == 1) {
            this.trip.setIs_liked_count("0");
            this.holder.likeIcon.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.flyhblc));
            // never let the count drop below zero
            if (Integer.parseInt(this.trip.getFligh_high_count()) > 0) {
                this.trip.setFligh_high_count((Integer.parseInt(this.trip.getFligh_high_count()) - 1) + "");
            } else {
                // This branch writes back the same number, parsed and printed again. For example,
                // "0" stays "0" and "07" becomes "7".
                this.trip.setFligh_high_count(Integer.parseInt(this.trip.getFligh_high_count()) + "");
            }
            action = "unlike_trip";
        } else {
            this.holder.likeIcon.setImageDrawable(this.holder.adapter.context.getDrawable(R.drawable.flyhen));
            this.trip.setIs_liked_count("1");
            // Example: "12" becomes "13". No upper limit is checked.
            this.trip.setFligh_high_count((Integer.parseInt(this.trip.getFligh_high_count()) + 1) + "");
            action = "like_trip";
        }
        try {
            // Without a user bean, the event is logged with an empty name and id.
            if (this.trip.getUserBean() != null) {
                StringBuilder nameBuilder = new StringBuilder();
                nameBuilder.append("");
                // Appending to the builder turns the name into text, or into "null" if the name is
                // null.
                nameBuilder.append(this.trip.getUserBean().getName());
                userName = nameBuilder.toString();
                StringBuilder idBuilder = new StringBuilder();
                idBuilder.append("");
                idBuilder.append(this.trip.getUserBean().getId());
                id = idBuilder.toString();
            } else {
                userName = "";
                id = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After an exception, id falls back to "" and userName keeps whatever it already held.
            id = "";
        }
        FirebaseAnalytics firebaseAnalytics = this.holder.adapter.analytics;
        StringBuilder tripIdBuilder = new StringBuilder();
        tripIdBuilder.append("");
        tripIdBuilder.append(this.trip.getId());
        // The analytics event goes out before likeTripPost is called, using the action already
        // chosen above.
        MyUtils.FirebaseAnalyticsActionventLikeUnlike(firebaseAnalytics, action, "Trip_More_Post", tripIdBuilder.toString(), userName, id);
        TextView textView = this.holder.likesText;
        StringBuilder likesBuilder = new StringBuilder();
        likesBuilder.append("Fly High ");
        likesBuilder.append(this.trip.getFligh_high_count());
        // Example: a count of 13 shows as "Fly High 13".
        textView.setText(likesBuilder.toString());
        NewMyTrendingFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo = this.holder;
        // The payload is the item count as an Integer. RecyclerView delivers a non-null payload to
        // the three-argument onBindViewHolder for this row.
        allMemoryHolderTwo.adapter.notifyItemChanged(allMemoryHolderTwo.getAdapterPosition(), Integer.valueOf(this.holder.adapter.getItemCount()));
        NewMyTrendingFiveAdapter.AllMemoryHolderTwo postHolder = this.holder;
        NewMyTrendingFiveAdapter newMyTrendingFiveAdapter = postHolder.adapter;
        postHolder.getAdapterPosition();
        // The action is "like_trip" or "unlike_trip" and matches the state the card already shows.
        NewMyTrendingFiveAdapter.likeTripPost(newMyTrendingFiveAdapter, Integer.parseInt(this.trip.getId()), "" + action);
    }

    public TripLikeClickListener(NewMyTrendingFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.holder = allMemoryHolderTwo;
        this.trip = tripAllData;
    }
}
