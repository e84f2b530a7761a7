/*
 * Opens FriendProfileActivity for the author of one experience feed item. It reads the author's
 * id, name and picture from the model, and takes the context from the holder's adapter.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class ExperienceFriendProfileListener2 implements View.OnClickListener {
    public final MyExperienceAdapter.ImageViewHolder holder;
    public final MyExperienceFeedModel experience;

    public ExperienceFriendProfileListener2(MyExperienceAdapter.ImageViewHolder holder, MyExperienceFeedModel experience) {
        this.holder = holder;
        this.experience = experience;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // The signed-in user's id comes from shared preferences and defaults to an empty string
        // when no id is stored.
        intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getString("id", ""));
        // Concatenating with empty strings makes friend_id a String extra, whatever type getUserId
        // returns.
        intent.putExtra("friend_id", "" + experience.getUser().getUserId() + "");
        intent.putExtra("name", experience.getUser().getName());
        intent.putExtra("profile_pic", experience.getUser().getProfile_pic_url());
        holder.adapter.context.startActivity(intent);
    }
}
