/*
 * Opens a friend's profile from a friends feed row. The intent carries the id stored under "id" in
 * MyApplication's shared preferences as "user_id", and the trip owner's id, name and picture as
 * "friend_id", "name" and "profile_pic".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.IntentExtraHelper;
import helper.TripNameHelper;
import userhelper.TripUserIdHelper;
import profilehelpers.ProfilePicExtraHelper;
import app.callbacks.PreferenceReader;

public final class FriendProfileClickListener9 implements View.OnClickListener {
    public final MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder;
    public final TripAllData trip;

    public FriendProfileClickListener9(MyFriendsFiveAdapter.NewUnspecifiedViewHolder h, TripAllData trip) {

        this.holder = h;
        this.trip = trip;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        StringBuilder builder = new StringBuilder();
        // The builder returned here is handed to the next helper, so the two extra writers run in
        // this order on a chained builder.
        StringBuilder friendIdBuilder = IntentExtraHelper.putExtra(intent, "user_id",
                PreferenceReader.appendString(MyApplication.sharedPreferences, "id", builder, ""));
        TripUserIdHelper.appendUserIdExtra(this.trip, friendIdBuilder, "", intent, "friend_id");
        TripNameHelper.putUserName(this.trip, intent, "name");
        ProfilePicExtraHelper.putProfilePic(this.trip, intent, "profile_pic");
        // All four extras are set before the activity starts, so the profile screen receives them.
        this.holder.adapter.context.startActivity(intent);
    }
}
