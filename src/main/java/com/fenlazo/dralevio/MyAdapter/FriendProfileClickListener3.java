/*
 * Click handler that opens FriendProfileActivity for the author of a friend-feed memory. It takes
 * the signed-in user's id from the app's shared preferences and the friend's id, name and picture
 * from the memory's timeline user.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class FriendProfileClickListener3 implements View.OnClickListener {
    public final NewFriendFeedAdapter.VideoViewHolder holder;
    public final TripMemoryBean tripMemory;

    public FriendProfileClickListener3(NewFriendFeedAdapter.VideoViewHolder holder, TripMemoryBean tripMemory) {
        this.holder = holder;
        this.tripMemory = tripMemory;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        // An unset "id" preference falls back to an empty string, so user_id is never absent from
        // the intent.
        intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
        // The friend id is joined to "" so the activity reads it as text, like user_id.
        intent.putExtra("friend_id", this.tripMemory.getTimelineUserBean().getId() + "");
        intent.putExtra("name", this.tripMemory.getTimelineUserBean().getName());
        intent.putExtra("profile_pic", this.tripMemory.getTimelineUserBean().getProfile_pic());
        this.holder.adapter.context.startActivity(intent);
    }
}
