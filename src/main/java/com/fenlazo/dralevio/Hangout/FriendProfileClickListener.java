/*
 * Opens FriendProfileActivity for the author of the memory shown in an audio row. The intent
 * carries the author's id under "friend_id", along with the author's name and profile picture, and
 * is started from the adapter's context.
 */
package com.fenlazo.dralevio.Hangout;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.HangoutMemory;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.IntentExtraHelper;

import app.callbacks.PreferenceReader;

public final class FriendProfileClickListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.AudioViewHolder holder;
    public final HangoutMemory memory;

    public FriendProfileClickListener(HangoutMemoryAdapter.AudioViewHolder audioViewHolder, HangoutMemory hangoutMemory) {
        this.holder = audioViewHolder;
        this.memory = hangoutMemory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HangoutMemoryAdapter.AudioViewHolder audioViewHolder = this.holder;
        HangoutMemory hangoutMemory = this.memory;
        Intent intent = new Intent(audioViewHolder.adapter.context, FriendProfileActivity.class);
        StringBuilder builder = new StringBuilder();
        // "friend_id" is the string form of the builder returned by
        // IntentExtraHelper.appendUserId. That call gets the intent, the "user_id" key and the
        // result of reading the "id" preference into builder, and the author's id and then an
        // empty string are appended to its result.
        intent.putExtra("friend_id", IntentExtraHelper.appendUserId(intent, "user_id", PreferenceReader.read(MyApplication.sharedPreferences, "id", builder, "")).append(hangoutMemory.getUserBean().getId()).append("").toString());
        intent.putExtra("name", hangoutMemory.getUserBean().getName());
        intent.putExtra("profile_pic", hangoutMemory.getUserBean().getProfile_pic());
        // The memory read here is the one captured when the listener was created, not looked up
        // again by the row's current position.
        audioViewHolder.adapter.context.startActivity(intent);
    }
}
