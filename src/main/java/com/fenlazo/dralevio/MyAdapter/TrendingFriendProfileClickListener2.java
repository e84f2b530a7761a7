/*
 * Opens FriendProfileActivity for the owner of the trip in a trending row. It sends the signed-in
 * user's id from stored preferences along with the owner's id, name and picture.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class TrendingFriendProfileClickListener2 implements View.OnClickListener {
    public final MyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, FriendProfileActivity.class);
        // Concatenation makes both ids Strings; a null stored id would be sent as the text "null".
        intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getKey("id") + "");
        intent.putExtra("friend_id", "" +trip.getUserBean().getId() + "");
        // The trip captured when the listener was built supplies these details, so they always
        // describe the trip bound at that time.
        intent.putExtra("name", trip.getUserBean().getName());
        intent.putExtra("profile_pic", trip.getUserBean().getProfile_pic());
        this.holder.adapter.context.startActivity(intent);
    }

    public TrendingFriendProfileClickListener2( MyTrendingFiveAdapter.AllMemoryHolderTwo holder,  TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }
}
