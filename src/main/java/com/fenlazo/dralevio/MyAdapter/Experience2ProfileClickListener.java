/*
 * Opens the friend profile screen from an image row of the experience feed and passes the author's
 * id, name and profile picture as extras. Every value comes from the experience captured when the
 * listener was built; the holder only supplies the adapter's context, which is used to build and
 * start the intent.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.IntentExtraHelper;
import app.callbacks.PreferenceReader;

/**
 * Opens FriendProfileActivity for the user of the experience.
 */
public final class Experience2ProfileClickListener implements View.OnClickListener {
    public final MyExperienceAdapter2.ImageViewHolder holder;
    public final MyExperienceFeedModel experience;

    public Experience2ProfileClickListener(MyExperienceAdapter2.ImageViewHolder holder, MyExperienceFeedModel experience) {
        this.holder = holder;
        this.experience = experience;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        String id = PreferenceReader.readString(MyApplication.sharedPreferences, "id", new StringBuilder(), "");
        // The text of the builder that the helper returns, with the author's user id appended,
        // becomes the friend_id extra. Appending the empty string leaves that text unchanged.
        intent.putExtra("friend_id", IntentExtraHelper.putExtra(intent, "user_id", id)
                .append(experience.getUser().getUserId()).append("").toString());
        intent.putExtra("name", experience.getUser().getName());
        intent.putExtra("profile_pic", experience.getUser().getProfile_pic_url());
        // All extras are set before this call, because they must be on the intent when the
        // activity is started.
        holder.adapter.context.startActivity(intent);
    }
}
