/*
 * Builds the profile intent from the row holder's adapter context and the trip bound to that row
 * at construction.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Utils.MyApplication;

/**
 * Opens FriendProfileActivity for the trip's user, passing the current user id, the friend
 * id, the name and the profile picture.
 */
public final class FriendProfileClickListener10 implements View.OnClickListener {
    public final MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder;
    public final TripAllData trip;

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // Both ids are sent as strings by concatenation; a null stored id becomes the text "null".
        i.putExtra("user_id", MyApplication.sharedPreferences.getKey("id")+"");
        i.putExtra("friend_id",trip.getUser_id()+"");
        // The trip must carry a user bean, as the name and picture are read from it without a
        // check.
        i.putExtra("name", this.trip.getUserBean().getName());
        i.putExtra("profile_pic", this.trip.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(i);
    }

    public FriendProfileClickListener10(MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }
}
