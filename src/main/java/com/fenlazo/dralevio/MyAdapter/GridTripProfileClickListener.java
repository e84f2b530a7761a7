/*
 * Opens FriendProfileActivity for the owner of a video memory in the trip timeline grid. Helper
 * calls fill the intent in turn: the id kept in shared preferences under "user_id", the memory
 * owner's id as "friend_id", then the name and the profile picture. The activity is then started
 * from the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

import app.network.TripMemoryIntentBinder;
import app.callbacks.PreferenceReader;
import app.callbacks.RecyclerViewHelper;
import helpers.IntentExtraHelper;
import intents.IntentBeanPutter;

public final class GridTripProfileClickListener implements View.OnClickListener {
    public final TripMemoryBean bean;
    public final MyTripTimeLineGridAdater2.MemoryVideoViewHolder holder;

    public GridTripProfileClickListener(MyTripTimeLineGridAdater2.MemoryVideoViewHolder memoryVideoViewHolder, TripMemoryBean tripMemoryBean) {
        this.holder = memoryVideoViewHolder;
        this.bean = tripMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        StringBuilder builder = new StringBuilder();
        // putExtra hands back the StringBuilder that appendUserIdExtra extends with the bean's
        // user id. This is why user_id is written before friend_id is built, and the builder
        // passes from one call to the next.
        StringBuilder friendIdBuilder = IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.readString(MyApplication.sharedPreferences, "id", builder, ""));
        RecyclerViewHelper.appendUserIdExtra(this.bean, friendIdBuilder, "", intent, "friend_id");
        IntentBeanPutter.putName(this.bean, intent, "name");
        TripMemoryIntentBinder.putUserProfilePic(this.bean, intent, "profile_pic");
        this.holder.adapter.context.startActivity(intent);
    }
}
