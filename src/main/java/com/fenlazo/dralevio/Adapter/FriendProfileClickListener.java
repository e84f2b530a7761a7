/*
 * Opens the friend profile screen for the author of a feed memory. The tap builds an intent aimed
 * at FriendProfileActivity with the outer adapter's context. It adds the signed-in user's id, read
 * from shared preferences, then the memory's user id, name and profile picture, and starts the
 * activity. The StringBuilder given to the preference read is replaced by what putExtra returns
 * and then handed to the friend-id helper, so these calls must stay in this order.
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

public final class FriendProfileClickListener implements View.OnClickListener {
    public final MyFeedShowAdapter.ImageViewHolder holder;
    public final TripMemoryBean memory;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.outer.context, FriendProfileActivity.class);
        StringBuilder builder = new StringBuilder();
        builder = IntentExtraHelper.putExtra(intent,
                "user_id",
                PreferenceReader.readPreference(MyApplication.sharedPreferences, "id", builder, ""));
        RecyclerViewHelper.appendUserIdAndPutExtra(memory,
                builder,
                "",
                intent,
                "friend_id");
        IntentBeanPutter.putName(memory, intent, "name");
        TripMemoryIntentBinder.putUserProfilePic(memory, intent, "profile_pic");
        // Starts the activity only after every extra is on the intent, since extras added later
        // would not reach the new screen.
        holder.outer.context.startActivity(intent);
    }

    public FriendProfileClickListener(MyFeedShowAdapter.ImageViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }
}
