/*
 * Opens the friend profile screen for the author of a video post in the explore feed. It combines
 * the viewer's id from shared preferences with the user id, name and picture held on the bound
 * memory object.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class NewExploreProfileClickListener implements View.OnClickListener {
    public final NewMyExploreAdapter.VideoViewHolder holder;
    public final TripMemoryBean bean;

    public NewExploreProfileClickListener(NewMyExploreAdapter.VideoViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // An id missing from preferences is sent as an empty string.
        intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", ""));
        // The friend id goes out as text under the same keys the other profile launchers use.
        intent.putExtra("friend_id", bean.getUserId() + "");
        intent.putExtra("name", bean.getName());
        intent.putExtra("profile_pic", bean.getProfile_pic_url());
        holder.adapter.context.startActivity(intent);
    }
}
