/*
 * Opens AllStoriesActivity from a trip in the friend feed. The trip owner's id goes under
 * "user_id", while "name" and "profile_pic" come from the stored "name" and "profile_img"
 * preference keys.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.AllStoriesActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class TripProfileClickListener implements View.OnClickListener {
    public final TripBean tripBean;
    public final NewFriendFeedTwoAdapter.TripViewHolder viewHolder;

    public TripProfileClickListener(NewFriendFeedTwoAdapter.TripViewHolder tripViewHolder, TripBean tripBean2) {
        this.viewHolder = tripViewHolder;
        this.tripBean = tripBean2;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.viewHolder.adapter.context, AllStoriesActivity.class);
        intent.putExtra("user_id", "" + this.tripBean.getUserBean().getId());
        // Name and picture are read from MyApplication.sharedPreferences, not from the trip owner,
        // so they can belong to a different user than the id sent.
        intent.putExtra("name", MyApplication.sharedPreferences.getKey("name"));
        intent.putExtra("profile_pic", MyApplication.sharedPreferences.getKey("profile_img"));
        this.viewHolder.adapter.context.startActivity(intent);
    }
}
