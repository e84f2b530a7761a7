/*
 * Opens the stories screen for the owner of a trip shown in the friend feed.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.AllStoriesActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class TripUserStoriesClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.TripViewHolder holder;
    public final TripBean trip;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.holder.adapter.context, AllStoriesActivity.class);
        // Only the user id comes from the trip's owner. The name and picture below are read from
        // the stored preferences under "name" and "profile_img", not from the trip.
        intent.putExtra("user_id", "" + this.trip.getUserBean().getId());
        intent.putExtra("name", MyApplication.sharedPreferences.getKey("name"));
        intent.putExtra("profile_pic", MyApplication.sharedPreferences.getKey("profile_img"));
        this.holder.adapter.context.startActivity(intent);
    }

    public TripUserStoriesClickListener(NewFriendFeedTwoAdapter.TripViewHolder tripViewHolder, TripBean tripBean) {
        this.holder = tripViewHolder;
        this.trip = tripBean;
    }
}
