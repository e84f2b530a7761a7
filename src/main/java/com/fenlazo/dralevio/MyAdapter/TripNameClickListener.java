/*
 * Opens FriendProfileActivity for the author of a trip. The intent carries the logged-in user's id
 * and the trip user's id, name and profile picture.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.IntentExtraHelper;
import app.callbacks.PreferenceReader;

public final class TripNameClickListener implements View.OnClickListener {
    public final NewFriendFeedAdapter.TripViewHolder holder;
    public final TripBean trip;

    public TripNameClickListener(NewFriendFeedAdapter.TripViewHolder tripViewHolder, TripBean tripBean) {
        this.holder = tripViewHolder;
        this.trip = tripBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        // The stored user id goes into "user_id"; the returned builder is used for "friend_id"
        intent.putExtra("friend_id", IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.read(MyApplication.sharedPreferences, "id", new StringBuilder(), "")).append(this.trip.getUserBean().getId()).append("").toString());
        // The trip must have a user bean, because the name and picture are read from it directly.
        intent.putExtra("name", this.trip.getUserBean().getName());
        intent.putExtra("profile_pic", this.trip.getUserBean().getProfile_pic());
        // The activity starts only after all four extras are set.
        this.holder.adapter.context.startActivity(intent);
    }
}
