/*
 * Opens a friend's profile screen from a trending memory row. The intent extras carry the
 * signed-in user's id from shared preferences, plus the row owner's id, name and picture.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class TrendingFriendProfileClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
        intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
        // Both ids are sent as strings through concatenation with "", so the receiving screen must
        // read them with string getters.
        intent.putExtra("friend_id", item.getUserBean().getId() + "");
        intent.putExtra("name", item.getUserBean().getName());
        intent.putExtra("profile_pic", item.getUserBean().getProfile_pic());
        holder.adapter.context.startActivity(intent);

    }

    /**
     * item is the row data handed over at construction, and the click uses it even if the
     * adapter's list has changed since.
     */
    public TrendingFriendProfileClickListener(NewMyTrendingFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData item) {
        super();
        this.holder = allMemoryHolderTwo;
        this.item = item;
    }

    public final NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder;

    public final TripAllData item;
}
