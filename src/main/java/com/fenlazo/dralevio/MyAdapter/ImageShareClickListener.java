package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

/**
 * The author's name on an image memory of NewFriendFeedAdapter: opens the author's profile, as the
 * names on the video and audio rows do.
 */
public final class ImageShareClickListener implements View.OnClickListener {
    public final NewFriendFeedAdapter.ImageViewHolder holder;
    public final TripMemoryBean tripMemory;

    public ImageShareClickListener(NewFriendFeedAdapter.ImageViewHolder holder, TripMemoryBean tripMemory) {
        this.holder = holder;
        this.tripMemory = tripMemory;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
        intent.putExtra("friend_id", tripMemory.getTimelineUserBean().getId() + "");
        intent.putExtra("name", tripMemory.getTimelineUserBean().getName());
        intent.putExtra("profile_pic", tripMemory.getTimelineUserBean().getProfile_pic());
        holder.adapter.context.startActivity(intent);
    }
}
