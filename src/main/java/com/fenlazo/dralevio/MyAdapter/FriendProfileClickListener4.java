/*
 * Opens the friend profile screen for the user behind a trip memory when the audio row's profile
 * view is clicked.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

import app.callbacks.PreferenceReader;
import app.callbacks.RecyclerViewHelper;
import intents.IntentBeanPutter;
import helpers.IntentExtraHelper;
import app.network.TripMemoryIntentBinder;

public final class FriendProfileClickListener4 implements View.OnClickListener {
    public final TripMemoryBean memory;
    public final MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder;

    public FriendProfileClickListener4(MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder, TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View it) {
        Intent i = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        // The helper receives the intent, the key user_id and a builder from PreferenceReader over
        // the id preference. It returns the builder used for the friend_id extra on the next line.
        StringBuilder friendIdBuilder = IntentExtraHelper.putExtra(i, "user_id", PreferenceReader.appendString(MyApplication.sharedPreferences, "id", new StringBuilder(), ""));
        // The remaining helpers get the memory and the intent with the keys friend_id, name and
        // profile_pic. After that, the screen is started from the adapter's context.
        RecyclerViewHelper.putFriendIdExtra(this.memory, friendIdBuilder, "", i, "friend_id");
        IntentBeanPutter.putName(this.memory, i, "name");
        TripMemoryIntentBinder.putUserProfilePic(this.memory, i, "profile_pic");
        this.holder.adapter.context.startActivity(i);
    }
}
