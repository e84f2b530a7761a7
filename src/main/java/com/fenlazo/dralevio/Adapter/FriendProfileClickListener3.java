/*
 * Opens FriendProfileActivity for the author of a trip memory. It sends the current user's id,
 * read from shared preferences under "id", plus the friend's id, name and profile picture as
 * extras.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

import app.callbacks.PreferenceReader;
import app.callbacks.RecyclerViewHelper;
import app.network.TripMemoryIntentBinder;
import intents.IntentBeanPutter;
import helpers.IntentExtraHelper;

public final class FriendProfileClickListener3 implements View.OnClickListener {
    public final MyFeedShowAdapter.AudioViewHolder holder;
    public final TripMemoryBean tripMemory;

    public FriendProfileClickListener3(MyFeedShowAdapter.AudioViewHolder holder, TripMemoryBean tripMemory) {
        this.holder = holder;
        this.tripMemory = tripMemory;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(holder.adapter.context, FriendProfileActivity.class);

        StringBuilder useridBuilder = new StringBuilder();
        String userid = PreferenceReader.readString(MyApplication.sharedPreferences, "id", useridBuilder, "");

        // The builder returned here is the one handed to appendUserIdAndPutExtra below, so
        // "user_id" is set before "friend_id".
        StringBuilder body = IntentExtraHelper.putExtra(i, "user_id", userid);

        RecyclerViewHelper.appendUserIdAndPutExtra(tripMemory, body, "", i, "friend_id");
        IntentBeanPutter.putName(tripMemory, i, "name");
        TripMemoryIntentBinder.putUserProfilePic(tripMemory, i, "profile_pic");
        // Started from the adapter's context only after all four extras are on the intent.
        holder.adapter.context.startActivity(i);
    }
}
