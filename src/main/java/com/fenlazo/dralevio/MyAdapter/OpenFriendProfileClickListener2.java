/*
 * Opens the profile screen of the user who posted the bound trip in the explore list. It passes
 * both the signed-in user's id and the trip owner's details as extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class OpenFriendProfileClickListener2 implements View.OnClickListener {
    public final NewMyExploreAdapter.TripViewHolder holder;
    public final TripBean trip;

    public OpenFriendProfileClickListener2(NewMyExploreAdapter.TripViewHolder holder, TripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // The viewer's id is read from shared preferences under "id". If nothing is stored, it
        // falls back to an empty string.
        intent.putExtra("user_id",
          new StringBuilder().append(MyApplication.sharedPreferences.getString("id", "")).toString());
        // The trip owner's id becomes the "friend_id" extra as a String. The owner's name and
        // picture are passed along with it.
        intent.putExtra("friend_id",
          new StringBuilder().append(trip.getUserBean().getId())
            .append("").toString());
        intent.putExtra("name", trip.getUserBean().getName());
        intent.putExtra("profile_pic", trip.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(intent);
    }
}
