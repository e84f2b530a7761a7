/*
 * Opens FriendProfileActivity for the poster of a memory in the trip timeline grid. It sends the
 * signed-in user's id from stored preferences along with the poster's id, name and picture.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class TripGridFriendProfileClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.VideoViewHolder holder;
    public final TripMemoryBean memory;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        // Concatenation makes both ids Strings; a null stored id would arrive as the text "null"
        // rather than as a missing extra.
        intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getKey("id") + "");
        intent.putExtra("friend_id", "" + this.memory.getUserBean().getId() + "");
        // The name and picture come from the memory captured when the listener was built, not from
        // the list at click time.
        intent.putExtra("name", this.memory.getUserBean().getName());
        intent.putExtra("profile_pic", this.memory.getUserBean().getProfile_pic());
        this.holder.adapter.context.startActivity(intent);
    }

    public TripGridFriendProfileClickListener( MyTripTimeLineGridAdater.VideoViewHolder holder,  TripMemoryBean memory) {
        this.holder = holder;
        this.memory = memory;
    }
}
