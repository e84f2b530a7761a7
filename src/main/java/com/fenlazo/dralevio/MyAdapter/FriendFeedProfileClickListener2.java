/*
 * Builds one intent for the profile screen from two sources: the app-wide shared preferences
 * supply the viewing user, and the clicked memory's user object supplies the friend's details. The
 * adapter's context both creates the intent and launches it.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Fragment.MemoryDataModel;
import com.fenlazo.dralevio.Utils.MyApplication;

/**
 * Opens the profile of the memory's author, pairing the viewer's stored id with the friend's id.
 */
public final class FriendFeedProfileClickListener2 implements View.OnClickListener {
    public final FriendFeedAdapter.VideoMemoryViewHolder holder;
    public final MemoryDataModel model;

    public FriendFeedProfileClickListener2(FriendFeedAdapter.VideoMemoryViewHolder holder, MemoryDataModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // When nothing is stored under "id", the viewer id is sent as an empty string rather than
        // left out.
        intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", ""));
        // Concatenating with an empty string sends the friend id as a String extra; the name and
        // picture go out as their getters return them.
        intent.putExtra("friend_id", model.getUser().getUserId() + "");
        intent.putExtra("name", model.getUser().getName());
        intent.putExtra("profile_pic", model.getUser().getProfile_pic_url());
        holder.adapter.context.startActivity(intent);
    }
}
