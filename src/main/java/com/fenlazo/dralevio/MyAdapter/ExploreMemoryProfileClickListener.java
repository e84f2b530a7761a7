/*
 * Opens a friend's profile from an explore-feed memory. It sends the signed-in user's id, read
 * from the app's shared preferences, together with the poster's id, name and picture taken from
 * the bean's user.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class ExploreMemoryProfileClickListener implements View.OnClickListener {
    public final MyExploreAdapter.ImageViewHolder holder;
    public final ExploreMemoryBean bean;

    @Override
    public final void onClick(View view) {


        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        intent.putExtra("user_id",
                (new StringBuilder()).append(MyApplication.sharedPreferences.getString("id", "")).toString());
        intent.putExtra("friend_id",
                (new StringBuilder()).append(bean.getUserBean().getId()).append("").toString());
        intent.putExtra("name", bean.getUserBean().getName());
        intent.putExtra("profile_pic", bean.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(intent);
    }

    public ExploreMemoryProfileClickListener(MyExploreAdapter.ImageViewHolder holder, ExploreMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
