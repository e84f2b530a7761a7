/*
 * Opens FriendProfileActivity from a ping message row, sending the id, name and profile picture of
 * the ping's user bean. The ping data is captured at construction, and the holder provides only
 * the adapter context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.PingAllData;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.IntentExtraHelper;
import app.callbacks.PreferenceReader;

/**
 * Opens FriendProfileActivity for the user of the ping.
 */
public final class PingFriendProfileClickListener implements View.OnClickListener {
    public final MyTrendingFiveAdapter.MessageViewHolder holder;
    public final PingAllData pingData;

    public PingFriendProfileClickListener(MyTrendingFiveAdapter.MessageViewHolder holder, PingAllData pingData) {
        this.holder = holder;
        this.pingData = pingData;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        String id = PreferenceReader.readString(MyApplication.sharedPreferences, "id", new StringBuilder(), "");
        // The helper receives the intent, key "user_id" and the string read for "id". The ping
        // user's id is appended to the builder it returns, and that text is sent as friend_id.
        intent.putExtra("friend_id", IntentExtraHelper.putExtra(intent, "user_id", id)
                .append(pingData.getUserBean().getId()).append("").toString());
        // getUserBean() is read separately for each extra. If it returns null, a
        // NullPointerException is thrown and no screen opens.
        intent.putExtra("name", pingData.getUserBean().getName());
        intent.putExtra("profile_pic", pingData.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(intent);
    }
}
