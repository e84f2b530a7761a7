/*
 * Opens a friend's profile from a trip in the friend feed: on click it builds an intent for
 * FriendProfileActivity carrying the signed-in user's id, the trip owner's user id, name and
 * profile picture URL, then starts it from the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class FriendProfileFromFeedClickListener implements View.OnClickListener {
    public final TripsDataModel trip;
    public final FriendFeedAdapter.TripViewHolder holder;

    public FriendProfileFromFeedClickListener(FriendFeedAdapter.TripViewHolder holder, TripsDataModel trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // The signed-in user's id is read from the shared preferences under key id and stored as
        // user_id; the StringBuilder the helper returns is then extended with the trip owner's
        // user id to form friend_id.
        StringBuilder builder = helpers.IntentExtraHelper.putExtra(intent, "user_id", app.callbacks.PreferenceReader.readString(MyApplication.sharedPreferences, "id", new StringBuilder(), ""));
        intent.putExtra("friend_id", builder.append(trip.getTripUser().getUserId()).append("").toString());
        intent.putExtra("name", trip.getTripUser().getName());
        intent.putExtra("profile_pic", trip.getTripUser().getProfile_pic_url());
        holder.adapter.context.startActivity(intent);
    }
}
