/*
 * Click handler on a trip row in NewFriendFeedTwoAdapter that opens FriendProfileActivity for the
 * trip's owner. It sends the signed-in user's id from shared preferences and the owner's id, name
 * and picture from the trip's user bean.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class TripFriendProfileClickListener implements View.OnClickListener {
    public final NewFriendFeedTwoAdapter.TripViewHolder holder;
    public final TripBean tripBean;

    public TripFriendProfileClickListener(NewFriendFeedTwoAdapter.TripViewHolder holder, TripBean tripBean) {
        this.holder = holder;
        this.tripBean = tripBean;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        // An unset "id" preference gives an empty string, so user_id is always present.
        intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
        // The owner id is sent as text, matching how user_id is sent.
        intent.putExtra("friend_id", this.tripBean.getUserBean().getId() + "");
        intent.putExtra("name", this.tripBean.getUserBean().getName());
        intent.putExtra("profile_pic", this.tripBean.getUserBean().getProfile_pic());
        this.holder.adapter.context.startActivity(intent);
    }
}
