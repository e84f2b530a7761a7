/*
 * Opens FriendProfileActivity for the author of the memory shown in an image row. It passes the
 * same three extras as the audio-row version and starts the activity from the adapter's context.
 */
package com.fenlazo.dralevio.Hangout;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.HangoutMemory;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.IntentExtraHelper;

import app.callbacks.PreferenceReader;

public final class ImageFriendProfileClickListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.ImageViewHolder holder;
    public final HangoutMemory memory;

    public ImageFriendProfileClickListener(HangoutMemoryAdapter.ImageViewHolder imageViewHolder, HangoutMemory hangoutMemory) {
        this.holder = imageViewHolder;
        this.memory = hangoutMemory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HangoutMemoryAdapter.ImageViewHolder imageViewHolder = this.holder;
        HangoutMemory hangoutMemory = this.memory;
        Intent intent = new Intent(imageViewHolder.adapter.context, FriendProfileActivity.class);
        StringBuilder builder = new StringBuilder();
        // "friend_id" is built in a chain. The stored "id" preference is read into a fresh
        // builder, IntentExtraHelper.appendUserId is called with the intent and "user_id", and the
        // author's id plus an empty string are appended to the returned builder.
        intent.putExtra("friend_id", IntentExtraHelper.appendUserId(intent, "user_id", PreferenceReader.read(MyApplication.sharedPreferences, "id", builder, "")).append(hangoutMemory.getUserBean().getId()).append("").toString());
        intent.putExtra("name", hangoutMemory.getUserBean().getName());
        intent.putExtra("profile_pic", hangoutMemory.getUserBean().getProfile_pic());
        // The author data comes from the memory bound to this listener, so a recycled row keeps
        // the author it was bound with until it is rebound.
        imageViewHolder.adapter.context.startActivity(intent);
    }
}
