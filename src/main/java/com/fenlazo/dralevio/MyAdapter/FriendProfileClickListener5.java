/*
 * Opens a friend's profile screen from a trip row of the new friend feed. The intent extras carry
 * the signed-in user's id from shared preferences, plus the trip owner's id, name and picture.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class FriendProfileClickListener5 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
        // Concatenating with "" turns whatever getId returns into text, so 42 is sent as "42". The
        // receiving screen therefore has to read both ids as strings.
        intent.putExtra("friend_id", item.getUserBean().getId() + "");
        intent.putExtra("name", item.getUserBean().getName());
        intent.putExtra("profile_pic", item.getUserBean().getProfile_pic());
        // The activity is started from the adapter's context, not from the tapped view.
        holder.adapter.context.startActivity(intent);
    }

    public FriendProfileClickListener5(NewFriendFeedAdapter.TripViewHolder tripViewHolder, TripBean item) {
        super();
        this.holder = tripViewHolder;
        this.item = item;
    }

    public final NewFriendFeedAdapter.TripViewHolder holder;

    public final TripBean item;
}
