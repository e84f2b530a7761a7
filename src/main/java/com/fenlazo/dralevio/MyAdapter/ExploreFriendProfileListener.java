/*
 * Opens FriendProfileActivity for the user who owns a trip in the explore list. The intent carries
 * the id kept in shared preferences under "user_id", the trip user's id as "friend_id", and that
 * user's name and profile picture. The activity is started from the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.ExploreTripBean;
import com.fenlazo.dralevio.Utils.MyApplication;

import app.callbacks.PreferenceReader;
import helpers.IntentExtraHelper;

public final class ExploreFriendProfileListener implements View.OnClickListener {
    public final MyExploreAdapter.TripViewHolder holder;
    public final ExploreTripBean bean;

    public ExploreFriendProfileListener(MyExploreAdapter.TripViewHolder tripViewHolder, ExploreTripBean exploreTripBean) {
        this.holder = tripViewHolder;
        this.bean = exploreTripBean;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        StringBuilder sb = new StringBuilder();
        // The friend_id text is built on the StringBuilder that IntentExtraHelper.putExtra hands
        // back after storing user_id, and the trip user's id is appended to it. Because of this,
        // both extras are written in one expression, with user_id first.
        intent.putExtra("friend_id", IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.readString(MyApplication.sharedPreferences, "id", sb, "")).append(this.bean.getUserBean().getId()).append("").toString());
        intent.putExtra("name", this.bean.getUserBean().getName());
        intent.putExtra("profile_pic", this.bean.getUserBean().getProfile_pic());
        this.holder.adapter.context.startActivity(intent);
    }
}
