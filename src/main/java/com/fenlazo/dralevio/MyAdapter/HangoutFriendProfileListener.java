/*
 * Opens FriendProfileActivity for the user who posted one hangout memory, passing the signed-in
 * user's id along with that poster's id, name and picture.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutMemoryAllData;
import com.fenlazo.dralevio.Utils.MyApplication;

// Listener for HangoutMemoryViewHolder
public final class HangoutFriendProfileListener implements View.OnClickListener {
    public final NewMyFriendsFiveAdapter.HangoutMemoryViewHolder holder;
    public final HangoutMemoryAllData data;

    public HangoutFriendProfileListener(NewMyFriendsFiveAdapter.HangoutMemoryViewHolder holder, HangoutMemoryAllData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // The signed-in id is read from shared preferences and falls back to an empty string when
        // none is stored.
        intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getString("id", ""));
        // Concatenating with empty strings makes friend_id a String extra, whatever type getId
        // returns.
        intent.putExtra("friend_id", "" + data.getUserBean().getId() + "");
        intent.putExtra("name", data.getUserBean().getName());
        intent.putExtra("profile_pic", data.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(intent);
    }
}
