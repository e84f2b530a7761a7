/*
 * Opens FriendProfileActivity for the poster of a trip card. It fills the intent's extras through
 * helper calls: the logged-in user's id read from shared preferences, then the friend's id, name
 * and profile picture taken from the trip bean.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Utils.MyApplication;

import profilehelpers.ProfilePicExtraHelper;
import helpers.IntentExtraHelper;
import helper.TripNameHelper;
import app.callbacks.PreferenceReader;
import userhelper.TripUserIdHelper;

public final class FriendProfileClickListener13 implements View.OnClickListener {
    public final MyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData bean;

    public FriendProfileClickListener13(MyFriendsFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.holder = allMemoryHolderTwo;
        this.bean = tripAllData;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        StringBuilder builder = new StringBuilder();
        // The stored "id" preference is read with "" as its fallback and put under "user_id". The
        // builder this call returns is handed on to the friend-id helper below.
        StringBuilder friendIdBuilder = IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.read(MyApplication.sharedPreferences, "id", builder, ""));
        TripUserIdHelper.appendUserIdExtra(this.bean, friendIdBuilder, "", intent, "friend_id");
        TripNameHelper.putUserName(this.bean, intent, "name");
        ProfilePicExtraHelper.putProfilePic(this.bean, intent, "profile_pic");
        // The activity is started from the adapter's context only after all four extras are set.
        this.holder.adapter.context.startActivity(intent);
    }
}
