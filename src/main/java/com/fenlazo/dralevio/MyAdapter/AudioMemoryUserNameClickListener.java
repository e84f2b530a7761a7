package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

/**
 * Opens the friend profile screen for the user behind an audio memory of the friends' feed.
 */
public final class AudioMemoryUserNameClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder;
    public final TripMemoryBean tripMemory;

    public AudioMemoryUserNameClickListener(NewFriendFeedTwoAdapter.MemoryAudioViewHolder holder, TripMemoryBean tripMemory) {
        this.holder = holder;
        this.tripMemory = tripMemory;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
        intent.putExtra("friend_id", tripMemory.getTimelineUserBean().getId() + "");
        intent.putExtra("name", tripMemory.getTimelineUserBean().getName());
        intent.putExtra("profile_pic", tripMemory.getTimelineUserBean().getProfile_pic());
        holder.adapter.context.startActivity(intent);
    }
}
