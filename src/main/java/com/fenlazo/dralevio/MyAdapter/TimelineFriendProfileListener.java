/*
 * Opens FriendProfileActivity for the user behind a timeline memory, putting the preference-stored
 * id under user_id and the memory's friend id, name and profile picture as further extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

import intents.IntentBeanPutter;
import helpers.IntentExtraHelper;
import app.network.TripMemoryIntentBinder;
import app.callbacks.PreferenceReader;
import app.callbacks.RecyclerViewHelper;

public final class TimelineFriendProfileListener implements View.OnClickListener {
    public final TripMemoryBean bean;
    public final MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder;

    public TimelineFriendProfileListener(MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // The value stored under "id" in MyApplication.sharedPreferences is read into a fresh
        // StringBuilder and put as user_id.
        StringBuilder friendIdBuilder = IntentExtraHelper.putExtra(intent, "user_id",
                PreferenceReader.readPreference(MyApplication.sharedPreferences,
                        "id", new StringBuilder(), ""));
        // The builder returned by putExtra is reused here when the friend_id extra is built from
        // the bean.
        RecyclerViewHelper.appendUserIdAndPutExtra(bean, friendIdBuilder, "", intent, "friend_id");
        IntentBeanPutter.putName(bean, intent, "name");
        TripMemoryIntentBinder.putUserProfilePic(bean, intent, "profile_pic");
        holder.adapter.context.startActivity(intent);
    }
}
