/*
 * Opens the profile screen for the owner of the tapped trip card. It sends the signed-in user's
 * id, read from shared preferences, along with the owner's id, name and profile picture as intent
 * extras. The owner's row is looked up again through getAdapterPosition for each field.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import app.callbacks.PreferenceReader;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.IntentExtraHelper;

public final class FriendProfileClickListener5 implements View.OnClickListener {
    public final TripsFeedAllAddAdapter.TripViewHolder holder;

    public FriendProfileClickListener5(TripsFeedAllAddAdapter.TripViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        StringBuilder idBuilder = new StringBuilder();
        // The friend id is appended to the builder the helper returns here, not to a new one, so
        // friend_id is that builder's contents turned into text.
        StringBuilder friendIdBuilder = IntentExtraHelper.putExtra(intent, "user_id",
                PreferenceReader.read(MyApplication.sharedPreferences, "id", idBuilder, ""));
        friendIdBuilder.append(this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTripUser().getUserId());
        friendIdBuilder.append("");
        intent.putExtra("friend_id", friendIdBuilder.toString());
        intent.putExtra("name", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTripUser().getName());
        intent.putExtra("profile_pic", this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTripUser().getProfile_pic_url());
        this.holder.adapter.context.startActivity(intent);
    }
}
