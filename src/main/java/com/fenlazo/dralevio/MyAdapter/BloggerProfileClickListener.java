/*
 * Opens the friend profile screen for a blogger tapped in a trending list row. It builds one
 * intent with the holder's adapter context, fills user_id, friend_id, name and profile_pic, and
 * starts it.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Fragment.bloggerFragments.FamousBloggerModel;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.IntentExtraHelper;
import app.callbacks.PreferenceReader;

public final class BloggerProfileClickListener implements View.OnClickListener {
    public final FamousBloggerModel blogger;
    public final TrendingBlogerTravler.BloggerHolder holder;

    public BloggerProfileClickListener(TrendingBlogerTravler.BloggerHolder holder, FamousBloggerModel blogger) {
        this.holder = holder;
        this.blogger = blogger;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        StringBuilder builder = new StringBuilder();
        // The call chain runs inside out. appendPreference gets the shared preferences, the key
        // "id" and the empty builder. Its result goes to putBuilderExtra under "user_id". The
        // builder that call returns then has the blogger id appended, and its text becomes
        // friend_id.
        intent.putExtra("friend_id",
                IntentExtraHelper.putBuilderExtra(intent, "user_id", PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", builder, ""))
                        .append(this.blogger.getId()).append("").toString());
        intent.putExtra("name", this.blogger.getName());
        intent.putExtra("profile_pic", this.blogger.getProfile_pic());
        this.holder.adapter.context.startActivity(intent);
    }
}
