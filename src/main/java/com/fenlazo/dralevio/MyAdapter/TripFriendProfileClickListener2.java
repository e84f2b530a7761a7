/*
 * Opens a friend's profile from a trip row in the explore feed. It passes the id saved under "id"
 * in the app's shared preferences together with the trip owner's id, name and picture.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class TripFriendProfileClickListener2 implements View.OnClickListener {
    public final NewMyExploreAdapter.NewUnspecifiedViewHolder holder;
    public final TripBean trip;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        StringBuilder stringBuilder = new StringBuilder();
        // The preference is read at tap time, not when the listener is built.
        stringBuilder.append(MyApplication.sharedPreferences.getKey("id"));
        stringBuilder.append("");
        intent.putExtra("user_id", stringBuilder.toString());
        // The trip must carry a user: a null user bean throws NullPointerException here, before
        // the activity starts.
        intent.putExtra("friend_id", this.trip.getUserBean().getId() + "");
        intent.putExtra("name", this.trip.getUserBean().getName());
        intent.putExtra("profile_pic", this.trip.getUserBean().getProfile_pic());
        this.holder.adapter.context.startActivity(intent);
    }

    public TripFriendProfileClickListener2(NewMyExploreAdapter.NewUnspecifiedViewHolder newUnspecifiedViewHolder, TripBean tripBean) {
        this.holder = newUnspecifiedViewHolder;
        this.trip = tripBean;
    }
}
