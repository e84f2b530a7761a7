/*
 * Opens the friend profile screen for the user who posted an explore memory. The signed-in user's
 * id comes from the "id" preference, while the friend's id, name and picture come from the
 * memory's user bean. All four values are sent as intent extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class OpenExploreFriendProfileClickListener implements View.OnClickListener {
    public final ExploreMemoryBean memoryBean;
    public final MyExploreAdapter.AudioViewHolder holder;

    public OpenExploreFriendProfileClickListener(MyExploreAdapter.AudioViewHolder audioViewHolder, ExploreMemoryBean exploreMemoryBean) {
        this.holder = audioViewHolder;
        this.memoryBean = exploreMemoryBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyExploreAdapter.AudioViewHolder audioViewHolder = this.holder;
        // The adapter's context is used both to build the intent and to start it.
        Intent intent = new Intent(audioViewHolder.adapter.context, (Class<?>) FriendProfileActivity.class);
        StringBuilder sb = new StringBuilder();
        sb.append(MyApplication.sharedPreferences.getKey("id"));
        // Appending "" yields a String whatever type getKey returns, and a null value becomes the
        // text "null".
        sb.append("");
        intent.putExtra("user_id", sb.toString());
        StringBuilder friendId = new StringBuilder();
        // The memory must carry a user bean, or this throws a NullPointerException.
        friendId.append(this.memoryBean.getUserBean().getId());
        friendId.append("");
        intent.putExtra("friend_id", friendId.toString());
        intent.putExtra("name", this.memoryBean.getUserBean().getName());
        intent.putExtra("profile_pic", this.memoryBean.getUserBean().getProfile_pic());
        // Launches the profile screen from the adapter's context.
        audioViewHolder.adapter.context.startActivity(intent);
    }
}
