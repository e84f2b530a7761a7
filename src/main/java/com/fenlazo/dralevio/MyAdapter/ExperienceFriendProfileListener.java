/*
 * Opens FriendProfileActivity for a feed entry's author. It passes the signed-in user's stored id,
 * the author's id, name and profile picture URL as string extras, using the holder only for its
 * adapter context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class ExperienceFriendProfileListener implements View.OnClickListener{

    private final MyExperienceAdapter2.AudioViewHolder holder;
    private final MyExperienceFeedModel feed;

    public ExperienceFriendProfileListener(MyExperienceAdapter2.AudioViewHolder holder, MyExperienceFeedModel feed) {
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        StringBuilder builder = new StringBuilder();
        // The preference falls back to an empty string when no id is stored, and user_id is then
        // sent empty.
        builder.append(MyApplication.sharedPreferences.getString("id", ""));
        builder.append("");
        intent.putExtra("user_id", builder.toString());
        // Appending to a StringBuilder turns the author's id into text, so an id of 7 is sent as
        // "7".
        intent.putExtra("friend_id", new StringBuilder().append(feed.getUser().getUserId()).append("").toString());
        intent.putExtra("name", feed.getUser().getName());
        intent.putExtra("profile_pic", feed.getUser().getProfile_pic_url());
        holder.adapter.context.startActivity(intent);
    }
}
