/*
 * Opens the friend profile screen for the owner of a trip shown in an explore row. On a tap it
 * builds an intent on the holder's adapter context, carrying the stored signed-in id plus the trip
 * user's id, name and picture, then starts it.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class ExploreProfileClickListener implements View.OnClickListener {

    public final NewMyExploreAdapter.TripViewHolder holder;
    /**
     * The trip is fixed when the listener is created, so the profile opened belongs to the trip
     * bound at that time.
     */
    public final TripBean trip;

    public ExploreProfileClickListener(NewMyExploreAdapter.TripViewHolder holder, TripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(holder.adapter.context, FriendProfileActivity.class);
        //--pass user id to FriendProfileActivity
        i.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
        i.putExtra("friend_id", trip.getUserBean().getId() + "");
        i.putExtra("name", trip.getUserBean().getName());
        i.putExtra("profile_pic", trip.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(i);
    }
}
