/*
 * Opens the trip feed comment screen for the trip bound to this listener, passing its title and id
 * as string extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripFeedCommentsClickListener implements View.OnClickListener {
    private final NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    private final TripAllData tripData;

    public TripFeedCommentsClickListener(NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData tripData) {
        this.holder = holder;
        this.tripData = tripData;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // Concatenating with an empty string turns a null title into the text "null" rather than a
        // missing extra.
        intent.putExtra("title", tripData.getTitle() + "");
        intent.putExtra("trip_id", tripData.getId() + "");
        holder.adapter.context.startActivity(intent);
    }
}
