/*
 * Opens FriendProfileActivity for the author of the trip at the holder's current position, sending
 * the id stored under "id" in MyApplication's shared preferences, the author's user id, name and
 * profile picture URL as extras.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class TripUserProfileClickListener implements View.OnClickListener {
    public final TripsFeedAllAddAdapter.UnspecifiedTripViewHolder holder;

    public TripUserProfileClickListener(TripsFeedAllAddAdapter.UnspecifiedTripViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // If no id is stored, user_id is sent as an empty string rather than left out.
        intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
        // The author's id is made a String by the empty-string concatenation.
        intent.putExtra("friend_id", holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getUserId() + "");
        intent.putExtra("name", holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getName());
        intent.putExtra("profile_pic", holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getProfile_pic_url());
        holder.adapter.context.startActivity(intent);
    }
}
