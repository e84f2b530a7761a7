/*
 * Opens FriendProfileActivity from an audio memory row of the trending list, with the memory's
 * author as the friend and the "id" value from shared preferences feeding user_id.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import app.callbacks.PreferenceReader;
import helpers.IntentExtraHelper;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class FriendProfileMemoryListener implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryAudioViewHolder holder;
    public final ExploreMemoryBean bean;

    public FriendProfileMemoryListener(MyTrendingAdapter.MemoryAudioViewHolder memoryAudioViewHolder, ExploreMemoryBean exploreMemoryBean) {
        this.holder = memoryAudioViewHolder;
        this.bean = exploreMemoryBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        // friend_id is the text of the builder returned by IntentExtraHelper.putExtra after the
        // author's id is appended; putExtra sets user_id first, because the inner call is
        // evaluated before the outer putExtra.
        intent.putExtra("friend_id", IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", new StringBuilder(), "")).append(this.bean.getUserBean().getId()).append("").toString());
        intent.putExtra("name", this.bean.getUserBean().getName());
        intent.putExtra("profile_pic", this.bean.getUserBean().getProfile_pic());
        this.holder.adapter.context.startActivity(intent);
    }
}
