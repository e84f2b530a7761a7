/*
 * Opens FriendProfileActivity for the user behind a trending ping row, with user_id, friend_id,
 * name and profile_pic extras drawn from shared preferences and the row's user bean.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import app.callbacks.PreferenceReader;
import helpers.IntentExtraHelper;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.PingAllData;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class FriendProfileClickListener6 implements View.OnClickListener {
    public final NewMyTrendingFiveAdapter.MessageViewHolder holder;
    public final PingAllData data;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // The stored "id" preference feeds the user_id extra; the builder that
        // IntentExtraHelper.putExtra returns then gets the row user's id appended, and its text
        // becomes friend_id.
        intent.putExtra("friend_id", IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", new StringBuilder(), "")).append(data.getUserBean().getId()).append("").toString());
        intent.putExtra("name", data.getUserBean().getName());
        intent.putExtra("profile_pic", data.getUserBean().getProfile_pic());
        // The activity starts from the adapter's context.
        holder.adapter.context.startActivity(intent);
    }

    public FriendProfileClickListener6(NewMyTrendingFiveAdapter.MessageViewHolder holder, PingAllData data) {
        this.holder = holder;
        this.data = data;
    }
}
