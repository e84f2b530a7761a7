/*
 * Opens AllStoriesActivity for the person who posted a trip row. It passes that poster's id along
 * with a name and profile image read from the app-wide preferences.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.AllStoriesActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class AllStoriesClickListener2 implements View.OnClickListener {
    public final NewFriendFeedAdapter.TripViewHolder holder;
    public final TripBean tripBean;

    public AllStoriesClickListener2(NewFriendFeedAdapter.TripViewHolder tripViewHolder, TripBean tripBean) {
        this.holder = tripViewHolder;
        this.tripBean = tripBean;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, AllStoriesActivity.class);
        // Prefixing with "" turns whatever getId returns into a String, so the receiving screen
        // must read user_id as a string extra.
        intent.putExtra("user_id", "" + this.tripBean.getUserBean().getId());
        // Both the name and the profile_pic extras come from stored preferences, not from
        // tripBean, so they do not describe the poster whose id is sent.
        intent.putExtra("name", MyApplication.sharedPreferences.getKey("name"));
        intent.putExtra("profile_pic", MyApplication.sharedPreferences.getKey("profile_img"));
        this.holder.adapter.context.startActivity(intent);
    }
}
