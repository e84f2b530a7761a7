/*
 * Opens the friend profile screen for the owner of a trip in the friend feed when clicked, sending
 * the owner's id, name and picture as extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Utils.MyApplication;

import app.callbacks.PreferenceReader;
import helpers.IntentExtraHelper;

public final class FriendProfileTripClickListener implements View.OnClickListener {
    public final TripBean trip;
    public final NewFriendFeedTwoAdapter.TripViewHolder holder;

    public FriendProfileTripClickListener(NewFriendFeedTwoAdapter.TripViewHolder holder, TripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View it) {
        Intent i = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        // The helper is called with the intent, user_id and the id preference, and returns a
        // builder. The trip owner's id is appended to that builder, and the result becomes
        // friend_id. A trip without a user bean throws here.
        i.putExtra("friend_id", IntentExtraHelper.putExtra(i, "user_id", PreferenceReader.appendString(MyApplication.sharedPreferences, "id", new StringBuilder(), ""))
                .append(this.trip.getUserBean().getId()).append("").toString());
        i.putExtra("name", this.trip.getUserBean().getName());
        i.putExtra("profile_pic", this.trip.getUserBean().getProfile_pic());
        this.holder.adapter.context.startActivity(i);
    }
}
