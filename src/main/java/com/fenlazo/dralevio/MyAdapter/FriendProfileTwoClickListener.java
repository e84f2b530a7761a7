/*
 * Click handler on a memory image row of NewFriendFeedTwoAdapter that starts FriendProfileActivity
 * for the memory's timeline user. It sends the signed-in user's id from shared preferences along
 * with the friend's id, name and picture.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class FriendProfileTwoClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.MemoryImageViewHolder holder;
    public final TripMemoryBean tripMemory;

    public FriendProfileTwoClickListener(NewFriendFeedTwoAdapter.MemoryImageViewHolder holder, TripMemoryBean tripMemory) {
        this.holder = holder;
        this.tripMemory = tripMemory;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        // Falls back to an empty string when no "id" is stored, so the extra is always present.
        intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
        // Concatenation with "" delivers the friend id as a String whatever getId returns.
        intent.putExtra("friend_id", this.tripMemory.getTimelineUserBean().getId() + "");
        intent.putExtra("name", this.tripMemory.getTimelineUserBean().getName());
        intent.putExtra("profile_pic", this.tripMemory.getTimelineUserBean().getProfile_pic());
        this.holder.adapter.context.startActivity(intent);
    }
}
