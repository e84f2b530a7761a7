package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

/**
 * The author's name on an explore picture memory opens the author's profile, as the video and
 * audio rows do.
 */
public final class ExploreMemoryNameClickListener implements View.OnClickListener {
    public final MyExploreAdapter.ImageViewHolder holder;
    public final ExploreMemoryBean memory;

    public ExploreMemoryNameClickListener(MyExploreAdapter.ImageViewHolder holder, ExploreMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getKey("id"));
        intent.putExtra("friend_id", "" + memory.getUserBean().getId());
        intent.putExtra("name", memory.getUserBean().getName());
        intent.putExtra("profile_pic", memory.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(intent);
    }
}
