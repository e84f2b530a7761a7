/*
 * Opens FriendProfileActivity for the user behind a trip in the new friends-five list. Helpers
 * built for TripAllData put the id kept in shared preferences as "user_id", the trip user's id as
 * "friend_id", the name and the profile picture, and the activity then starts from the adapter's
 * context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Utils.MyApplication;

import app.callbacks.PreferenceReader;
import helpers.IntentExtraHelper;
import helper.TripNameHelper;
import profilehelpers.ProfilePicExtraHelper;
import userhelper.TripUserIdHelper;

public final class NewFriendsProfileClickListener implements View.OnClickListener {
    public final TripAllData data;
    public final NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder;

    public NewFriendsProfileClickListener(NewMyFriendsFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.holder = allMemoryHolderTwo;
        this.data = tripAllData;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        StringBuilder builder = new StringBuilder();
        // putExtra hands back the builder that TripUserIdHelper extends with the trip user's id.
        // This is why user_id is written first and the returned builder is passed straight into
        // the friend_id step.
        StringBuilder friendIdBuilder = IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.readString(MyApplication.sharedPreferences, "id", builder, ""));
        TripUserIdHelper.appendUserIdExtra(this.data, friendIdBuilder, "", intent, "friend_id");
        TripNameHelper.putUserName(this.data, intent, "name");
        ProfilePicExtraHelper.putProfilePic(this.data, intent, "profile_pic");
        this.holder.adapter.context.startActivity(intent);
    }
}
