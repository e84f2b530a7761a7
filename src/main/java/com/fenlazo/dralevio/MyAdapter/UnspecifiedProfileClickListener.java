/*
 * Opens the friend profile screen for the user who owns a trip in an unspecified feed row. The
 * intent is built with the adapter's context and filled with user_id, friend_id, name and
 * profile_pic.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.IntentExtraHelper;
import app.callbacks.PreferenceReader;

public final class UnspecifiedProfileClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder;
    public final TripBean tripBean;

    public UnspecifiedProfileClickListener(NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder, TripBean tripBean) {
        this.holder = holder;
        this.tripBean = tripBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        StringBuilder builder = new StringBuilder();
        // appendPreference gets the preferences, the key "id" and the empty builder, and its
        // result goes to putBuilderExtra under "user_id". The builder that returns gets the trip
        // owner's id appended, and its text becomes friend_id.
        intent.putExtra("friend_id",
                IntentExtraHelper.putBuilderExtra(intent, "user_id", PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", builder, ""))
                        .append(this.tripBean.getUserBean().getId()).append("").toString());
        // Name and picture come from the trip's user bean, the same source as friend_id.
        intent.putExtra("name", this.tripBean.getUserBean().getName());
        intent.putExtra("profile_pic", this.tripBean.getUserBean().getProfile_pic());
        this.holder.adapter.context.startActivity(intent);
    }
}
