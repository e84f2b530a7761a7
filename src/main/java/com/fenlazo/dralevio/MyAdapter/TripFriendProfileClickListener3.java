/*
 * Opens FriendProfileActivity for a trip's owner. It passes the signed-in user's stored id, the
 * owner's user id, name and profile picture as string extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class TripFriendProfileClickListener3 implements View.OnClickListener{

    private final MyExploreFiveAdapter.AllMemoryHolderTwo holder;
    private final TripAllData trip;

    public TripFriendProfileClickListener3(MyExploreFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        StringBuilder builder = new StringBuilder();
        // With no stored id the preference returns an empty string, and user_id is sent empty.
        builder.append(MyApplication.sharedPreferences.getString("id", ""));
        builder.append("");
        intent.putExtra("user_id", builder.toString());
        // The friend id comes from the trip's user_id, while name and picture come from its user
        // bean.
        intent.putExtra("friend_id", new StringBuilder().append(trip.getUser_id()).append("").toString());
        intent.putExtra("name", trip.getUserBean().getName());
        intent.putExtra("profile_pic", trip.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(intent);
    }
}
