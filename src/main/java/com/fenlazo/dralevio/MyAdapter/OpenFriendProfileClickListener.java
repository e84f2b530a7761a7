/*
 * Opens FriendProfileActivity for the owner of a trip in the friends feed. Its extras are the "id"
 * value saved in the app's shared preferences, plus the trip owner's id, name and profile picture.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class OpenFriendProfileClickListener implements View.OnClickListener {
    public final TripAllData trip;
    public final MyFriendsFiveAdapternew.AllMemoryHolderTwo holder;

    public OpenFriendProfileClickListener(MyFriendsFiveAdapternew.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // When no "id" is stored, the default "" is used, so "user_id" is sent as an empty string.
        intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getString("id", ""));
        // The "" prefix makes the owner id a String whatever getId() returns; a null would arrive
        // as "null".
        intent.putExtra("friend_id", "" + trip.getUserBean().getId());
        // Name and picture go in as returned, without the "" prefix, so a null stays null here.
        intent.putExtra("name", trip.getUserBean().getName());
        intent.putExtra("profile_pic", trip.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(intent);
    }
}
