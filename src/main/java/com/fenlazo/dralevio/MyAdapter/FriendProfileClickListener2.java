/*
 * Starts FriendProfileActivity for the author of a trending memory. Extras come from the stored id
 * preference and from the memory's user bean: its id, name and profile picture.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Utils.MyApplication;

import app.callbacks.PreferenceReader;
import helpers.IntentExtraHelper;

// Opens the profile of the memory's author
public final class FriendProfileClickListener2 implements View.OnClickListener {
    public final MyTrendingAdapter.MemoryVideoViewHolder adapter;
    public final ExploreMemoryBean memory;

    public FriendProfileClickListener2(MyTrendingAdapter.MemoryVideoViewHolder adapter,
                                       ExploreMemoryBean memory) {
        this.adapter = adapter;
        this.memory = memory;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.adapter.context, FriendProfileActivity.class);
        // The friend_id text is whatever the builder returned by IntentExtraHelper.putExtra holds,
        // followed by the author's id. That helper receives the intent, the key user_id and the
        // value PreferenceReader reads from the stored id preference, so it runs before friend_id
        // is set.
        intent.putExtra("friend_id", IntentExtraHelper.putExtra(intent, "user_id",
                PreferenceReader.readToString(MyApplication.sharedPreferences, "id", new StringBuilder(), ""))
                .append(memory.getUserBean().getId()).append("").toString());
        intent.putExtra("name", memory.getUserBean().getName());
        intent.putExtra("profile_pic", memory.getUserBean().getProfile_pic());
        adapter.adapter.context.startActivity(intent);
    }
}
