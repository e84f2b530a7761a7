/*
 * Opens FriendProfileActivity for the famous traveller shown in the row, passing the signed-in
 * user's id along with the traveller's id, name and picture.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.FamousTravellerBean;
import com.fenlazo.dralevio.Utils.MyApplication;

// Listener for AllMemoryHolderTwo
public final class FamousTravellerProfileListener implements View.OnClickListener {
    public final TrendingBlogerTravler.AllMemoryHolderTwo holder;
    public final FamousTravellerBean traveller;

    public FamousTravellerProfileListener(TrendingBlogerTravler.AllMemoryHolderTwo holder, FamousTravellerBean traveller) {
        this.holder = holder;
        this.traveller = traveller;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        // The signed-in id is read from shared preferences and is an empty string when none is
        // stored.
        intent.putExtra("user_id", "" + MyApplication.sharedPreferences.getString("id", ""));
        // Concatenating with empty strings makes friend_id a String extra, whatever type getUid
        // returns.
        intent.putExtra("friend_id", "" + traveller.getUid() + "");
        intent.putExtra("name", traveller.getName());
        intent.putExtra("profile_pic", traveller.getProfile_pic());
        holder.adapter.context.startActivity(intent);
    }
}
