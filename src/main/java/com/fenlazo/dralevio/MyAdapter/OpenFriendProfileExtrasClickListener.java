/*
 * Opens the friend profile screen for the author of a trip item in the friends list. The signed-in
 * user's id comes from preferences, and the rest comes from the trip's user bean. These values are
 * passed as extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class OpenFriendProfileExtrasClickListener implements View.OnClickListener {
    public final TripAllData tripData;
    public final MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder;

    public OpenFriendProfileExtrasClickListener(MyFriendsFiveAdapter.NewUnspecifiedViewHolder newUnspecifiedViewHolder, TripAllData tripAllData) {
        this.holder = newUnspecifiedViewHolder;
        this.tripData = tripAllData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyFriendsFiveAdapter.NewUnspecifiedViewHolder newUnspecifiedViewHolder = this.holder;
        Intent intent = new Intent(newUnspecifiedViewHolder.adapter.context, (Class<?>) FriendProfileActivity.class);
        StringBuilder sb = new StringBuilder();
        // The value stored under "id" becomes the user_id extra, and a missing value arrives as
        // "null".
        sb.append(MyApplication.sharedPreferences.getKey("id"));
        sb.append("");
        intent.putExtra("user_id", sb.toString());
        TripAllData tripAllData = this.tripData;
        // The friend's data comes from the trip's user bean. Concatenating "" sends the id
        // as a String, matching user_id.
        intent.putExtra("friend_id", tripAllData.getUserBean().getId() + "");
        // Name and picture are taken from the same user bean as friend_id, so all three describe
        // one person.
        intent.putExtra("name", tripAllData.getUserBean().getName());
        intent.putExtra("profile_pic", tripAllData.getUserBean().getProfile_pic());
        // The extras keys are the same as in the other profile listeners, so the profile screen
        // reads them the same way.
        newUnspecifiedViewHolder.adapter.context.startActivity(intent);
    }
}
