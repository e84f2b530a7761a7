/*
 * Opens the profile of a memory's poster from an image row in the trip timeline grid. It sends the
 * signed-in user's id from shared preferences together with the poster's id, name and picture.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class TripMemoryProfileClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.ImageViewHolder holder;
    public final TripMemoryBean bean;

    @Override
    public final void onClick(View view) {


        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        intent.putExtra("user_id",
                (new StringBuilder()).append(MyApplication.sharedPreferences.getString("id", "")).toString());


        intent.putExtra("friend_id",
                (new StringBuilder()).append("").append(bean.getUserBean().getId()).toString());
        intent.putExtra("name", bean.getUserBean().getName());
        intent.putExtra("profile_pic", bean.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(intent);
    }

    public TripMemoryProfileClickListener(MyTripTimeLineGridAdater.ImageViewHolder holder, TripMemoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
