package com.fenlazo.dralevio.Hangout;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.HangoutMemory;
import com.fenlazo.dralevio.Utils.MyApplication;

/**
 * Opens the author's profile from a video memory row.
 */
public final class HangoutUserProfileListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.VideoViewHolder holder;
    public final HangoutMemory memory;

    public HangoutUserProfileListener(HangoutMemoryAdapter.VideoViewHolder videoViewHolder, HangoutMemory hangoutMemory) {
        this.holder = videoViewHolder;
        this.memory = hangoutMemory;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id"));
        intent.putExtra("friend_id", memory.getUserBean().getId() + "");
        intent.putExtra("name", memory.getUserBean().getName());
        intent.putExtra("profile_pic", memory.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(intent);
    }
}
