/*
 * Opens the friend profile screen for the owner of an experience feed entry, using the feed model
 * captured at construction.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.Utils.MyApplication;

import app.callbacks.PreferenceReader;
import helpers.IntentExtraHelper;

public final class FriendProfileClickListener11 implements View.OnClickListener {
    public final MyExperienceAdapter.AudioViewHolder holder;
    public final MyExperienceFeedModel experienceFeed;

    public FriendProfileClickListener11(MyExperienceAdapter.AudioViewHolder audioViewHolder, MyExperienceFeedModel myExperienceFeedModel) {
        this.holder = audioViewHolder;
        this.experienceFeed = myExperienceFeedModel;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        StringBuilder sb = new StringBuilder();
        // The inner call runs first. The helpers receive the "id" preference key, a fresh builder
        // and the "user_id" extra name. The feed user's id is appended to the builder they return,
        // and that string becomes "friend_id".
        intent.putExtra("friend_id", IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", sb, "")).append(this.experienceFeed.getUser().getUserId()).append("").toString());
        // Name and picture URL come from the feed user and go into "name" and "profile_pic".
        intent.putExtra("name", this.experienceFeed.getUser().getName());
        intent.putExtra("profile_pic", this.experienceFeed.getUser().getProfile_pic_url());
        this.holder.adapter.context.startActivity(intent);
    }
}
