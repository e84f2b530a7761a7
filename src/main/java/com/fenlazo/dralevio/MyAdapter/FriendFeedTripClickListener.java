/*
 * Opens the profile of a trip's owner from a friend-feed trip row. It sends the signed-in user's
 * id from shared preferences along with the trip user's id, name and picture address.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class FriendFeedTripClickListener implements View.OnClickListener {
    public final FriendFeedAdapter.TripViewHolder holder;
    public final TripsDataModel model;

    @Override
    public final void onClick(View view) {


        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        intent.putExtra("user_id",
                (new StringBuilder()).append(MyApplication.sharedPreferences.getString("id", "")).toString());
        intent.putExtra("friend_id",
                (new StringBuilder()).append(model.getTripUser().getUserId()).append("").toString());
        intent.putExtra("name", model.getTripUser().getName());
        intent.putExtra("profile_pic", model.getTripUser().getProfile_pic_url());
        holder.adapter.context.startActivity(intent);


    }

    public FriendFeedTripClickListener(FriendFeedAdapter.TripViewHolder holder, TripsDataModel model) {
        this.holder = holder;
        this.model = model;
    }
}
