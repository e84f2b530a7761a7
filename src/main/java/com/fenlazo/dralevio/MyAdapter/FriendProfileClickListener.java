/*
 * Opens FriendProfileActivity for the trip owner shown in a row. It passes the id stored under
 * "id" in the app's shared preferences, plus the friend id, name and profile picture, as intent
 * extras built by helper classes.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Utils.MyApplication;

import userhelper.TripUserIdHelper;
import helper.TripNameHelper;
import profilehelpers.ProfilePicExtraHelper;
import helpers.IntentExtraHelper;
import app.callbacks.PreferenceReader;

public final class FriendProfileClickListener implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder;
    public final TripAllData data;

    public FriendProfileClickListener(MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // The stored id is read into a new StringBuilder and put under user_id; the builder that
        // putExtra returns is then passed on for building friend_id.
        StringBuilder friendIdBuilder = IntentExtraHelper.putExtra(intent, "user_id",
                PreferenceReader.readPreference(MyApplication.sharedPreferences, "id", new StringBuilder(), ""));
        TripUserIdHelper.appendUserIdExtra(data, friendIdBuilder, "", intent, "friend_id");
        TripNameHelper.putUserName(data, intent, "name");
        ProfilePicExtraHelper.putProfilePic(data, intent, "profile_pic");
        // All extras must be set before this call, because the intent is handed to the activity
        // launch here.
        holder.adapter.context.startActivity(intent);
    }
}
