/*
 * Opens the friend profile screen for a tapped row. It builds an intent with a "user_id" extra
 * taken from the stored "id" preference, then uses helper calls keyed "friend_id", "name" and
 * "profile_pic" that read the trip, and finally starts the activity.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Utils.MyApplication;
import app.callbacks.PreferenceReader;
import userhelper.TripUserIdHelper;
import helpers.IntentExtraHelper;
import helper.TripNameHelper;
import profilehelpers.ProfilePicExtraHelper;

public final class FriendsFiveProfileClickListener implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder;
    public final TripAllData trip;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // Java evaluates the arguments first, so the "user_id" extra is already on the intent when
        // the friend_id helper runs.
        TripUserIdHelper.appendUserIdExtra(trip,
                IntentExtraHelper.putExtra(
                        intent, "user_id",
                        PreferenceReader.readPreference(MyApplication.sharedPreferences, "id",new StringBuilder(), ""))
                ,"",intent,"friend_id");
        TripNameHelper.putUserName(trip,intent,"name");
        ProfilePicExtraHelper.putProfilePic(trip,intent,"profile_pic");
        // Runs only after every extra has been added, using the adapter's context.
        holder.adapter.context.startActivity(intent);
    }

    public FriendsFiveProfileClickListener(MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder, TripAllData trip){
        this.holder = holder;
        this.trip = trip;
    }

}
