/*
 * Opens FriendProfileActivity for the user who posted one trending memory, passing the signed-in
 * user's id along with the poster's id, name and picture.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

// Listener for MemoryImagesViewHolder
public final class TrendingFriendProfileListener implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryImagesViewHolder holder;
    public final ExploreMemoryBean memory;

    public TrendingFriendProfileListener(MyTrendingAdapter.MemoryImagesViewHolder holder, ExploreMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // The signed-in id comes from shared preferences and is an empty string when none is
        // stored.
        intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getString("id", ""));
        // Concatenating with empty strings makes friend_id a String extra, whatever type getId
        // returns.
        intent.putExtra("friend_id", "" + memory.getUserBean().getId() + "");
        intent.putExtra("name", memory.getUserBean().getName());
        intent.putExtra("profile_pic", memory.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(intent);
    }
}
