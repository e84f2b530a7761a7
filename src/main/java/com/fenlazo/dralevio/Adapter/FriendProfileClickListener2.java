/*
 * Opens FriendProfileActivity for the author of a memory. It sends the id stored under "id" in
 * MyApplication's shared preferences, together with the author's id, name and profile picture.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class FriendProfileClickListener2 implements View.OnClickListener {
    public final MyFeedShowAdapter.VideoViewHolder holder;
    public final TripMemoryBean bean;

    /**
     * The memory bean is fixed when the listener is built, so the click uses that bean and does
     * not re-read the row at its current position.
     */
    public FriendProfileClickListener2(MyFeedShowAdapter.VideoViewHolder holder, TripMemoryBean tripMemoryBean) {
        this.holder = holder;
        this.bean = tripMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        StringBuilder sb = new StringBuilder();
        // When nothing is stored under "id", the empty default is used and "user_id" is sent as an
        // empty string.
        sb.append(MyApplication.sharedPreferences.getString("id", ""));
        sb.append("");
        intent.putExtra("user_id", sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.bean.getUserBean().getId());
        sb2.append("");
        intent.putExtra("friend_id", sb2.toString());
        intent.putExtra("name", this.bean.getUserBean().getName());
        intent.putExtra("profile_pic", this.bean.getUserBean().getProfile_pic());
        this.holder.adapter.context.startActivity(intent);
    }
}
