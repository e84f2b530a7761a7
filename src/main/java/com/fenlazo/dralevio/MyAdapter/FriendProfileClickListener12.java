/*
 * Opens FriendProfileActivity for the owner of the trip bound to an unspecified-type row. It sends
 * the signed-in user's id along with the owner's id, name and picture.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class FriendProfileClickListener12 implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder;
    public final TripAllData tripData;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        // Both ids are sent as Strings; a null stored id would arrive as the text "null" rather
        // than as an absent extra.
        intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getKey("id") + "");
        intent.putExtra("friend_id", "" + tripData.getUserBean().getId() + "");
        // The trip is captured when the listener is built, so a holder that is rebound to another
        // trip needs a new listener to show that trip's owner.
        intent.putExtra("name", tripData.getUserBean().getName());
        intent.putExtra("profile_pic", tripData.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(intent);
    }

    public FriendProfileClickListener12( MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder,  TripAllData tripData) {
        this.holder = holder;
        this.tripData = tripData;
    }
}
