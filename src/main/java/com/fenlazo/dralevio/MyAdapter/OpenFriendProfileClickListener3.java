/*
 * Opens the friend profile screen for a trip's author in the friend feed. It pairs the signed-in
 * user's id from preferences with the trip user's id, name and profile picture, all passed as
 * extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class OpenFriendProfileClickListener3 implements View.OnClickListener {
    public final TripBean tripBean;
    public final NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder holder;

    public OpenFriendProfileClickListener3(NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder newUnspecifiedViewHolder, TripBean tripBean) {
        this.holder = newUnspecifiedViewHolder;
        this.tripBean = tripBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewFriendFeedTwoAdapter.NewUnspecifiedViewHolder newUnspecifiedViewHolder = this.holder;
        Intent intent = new Intent(newUnspecifiedViewHolder.adapter.context, (Class<?>) FriendProfileActivity.class);
        StringBuilder sb = new StringBuilder();
        // The signed-in user's id is read from the shared preferences each time the listener is
        // clicked.
        sb.append(MyApplication.sharedPreferences.getKey("id"));
        sb.append("");
        intent.putExtra("user_id", sb.toString());
        StringBuilder friendId = new StringBuilder();
        // Both ids are passed as Strings, so an int id of 7 is sent as "7".
        friendId.append(this.tripBean.getUserBean().getId());
        friendId.append("");
        intent.putExtra("friend_id", friendId.toString());
        intent.putExtra("name", this.tripBean.getUserBean().getName());
        // The name and picture are passed unchanged, so a null value stays null in the extras.
        intent.putExtra("profile_pic", this.tripBean.getUserBean().getProfile_pic());
        // Starts the activity through the adapter's context, not the clicked view's.
        newUnspecifiedViewHolder.adapter.context.startActivity(intent);
    }
}
