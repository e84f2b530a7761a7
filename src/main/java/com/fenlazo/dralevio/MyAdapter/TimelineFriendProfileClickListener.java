/*
 * Opens FriendProfileActivity for the user behind a trip memory in a timeline image row, handing
 * each extra to a helper class. IntentExtraHelper handles the stored id preference under user_id,
 * RecyclerViewHelper fills friend_id, IntentBeanPutter sets name and TripMemoryIntentBinder sets
 * profile_pic.
 */
package com.fenlazo.dralevio.MyAdapter;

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

public final class TimelineFriendProfileClickListener implements View.OnClickListener {
    public final MyTripTimeLineAdater.ImageViewHolder holder;
    public final TripMemoryBean trip;

    public TimelineFriendProfileClickListener(MyTripTimeLineAdater.ImageViewHolder holder, TripMemoryBean trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        StringBuilder friendIdBuilder = IntentExtraHelper.putExtra(intent, "user_id",
                PreferenceReader.readToString(MyApplication.sharedPreferences, "id", new StringBuilder(), ""));
        // friend_id is built on the builder returned by the user_id step, so these calls must run
        // in this order. Every extra is set before startActivity, because the intent is handed
        // over at that call.
        RecyclerViewHelper.appendUserIdExtra(trip, friendIdBuilder, "", intent, "friend_id");
        IntentBeanPutter.putName(trip, intent, "name");
        TripMemoryIntentBinder.putUserProfilePic(trip, intent, "profile_pic");
        holder.adapter.context.startActivity(intent);
    }
}
