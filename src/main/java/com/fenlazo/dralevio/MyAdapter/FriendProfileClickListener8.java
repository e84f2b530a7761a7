/*
 * Opens the friend profile screen from a trip timeline audio row. It fills the intent from the
 * stored preferences and from the tapped memory bean, then starts it with the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.IntentExtraHelper;
import intents.IntentBeanPutter;
import app.network.TripMemoryIntentBinder;
import app.callbacks.RecyclerViewHelper;
import app.callbacks.PreferenceReader;

public final class FriendProfileClickListener8 implements View.OnClickListener {
    public final MyTripTimeLineAdater.AudioViewHolder holder;
    public final TripMemoryBean memoryBean;

    public FriendProfileClickListener8(MyTripTimeLineAdater.AudioViewHolder holder, TripMemoryBean memoryBean) {
        this.holder = holder;
        this.memoryBean = memoryBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        StringBuilder builder = new StringBuilder();
        // appendPreference receives the preferences, the key "id" and an empty builder. Its result
        // is handed to putBuilderExtra under "user_id", and the builder that returns is reused by
        // putFriendIdExtra for "friend_id".
        StringBuilder nextBuilder = IntentExtraHelper.putBuilderExtra(intent, "user_id",
                PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", builder, ""));
        RecyclerViewHelper.putFriendIdExtra(this.memoryBean, nextBuilder, "", intent, "friend_id");
        // The name and profile picture extras come from the same memory bean, so every extra
        // describes the one tapped row.
        IntentBeanPutter.putName(this.memoryBean, intent, "name");
        TripMemoryIntentBinder.putUserProfilePic(this.memoryBean, intent, "profile_pic");
        this.holder.adapter.context.startActivity(intent);
    }
}
