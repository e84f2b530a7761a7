/*
 * Opens a friend's profile from a video row of the experience feed, sending user_id from shared
 * preferences and friend_id, name and picture URL from the model's user.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import app.callbacks.PreferenceReader;
import helpers.IntentExtraHelper;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class FriendProfileFromExperienceListener implements View.OnClickListener {
    public final MyExperienceAdapter2.VideoViewHolder holder;
    public final MyExperienceFeedModel model;

    public FriendProfileFromExperienceListener(MyExperienceAdapter2.VideoViewHolder videoViewHolder, MyExperienceFeedModel myExperienceFeedModel) {
        this.holder = videoViewHolder;
        this.model = myExperienceFeedModel;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        // IntentExtraHelper.putExtra sets user_id from the "id" preference and returns a builder;
        // the model user's id is appended to it, and the resulting text is stored as friend_id.
        intent.putExtra("friend_id", IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", new StringBuilder(), "")).append(this.model.getUser().getUserId()).append("").toString());
        intent.putExtra("name", this.model.getUser().getName());
        // The picture comes from getProfile_pic_url here, not getProfile_pic as in the bean-based
        // rows.
        intent.putExtra("profile_pic", this.model.getUser().getProfile_pic_url());
        this.holder.adapter.context.startActivity(intent);
    }
}
