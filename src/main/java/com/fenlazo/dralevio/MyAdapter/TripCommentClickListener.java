/*
 * Opens TripFeedCommentActivity for the trip captured at construction, passing its title and id as
 * the "title" and "trip_id" extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripCommentClickListener implements View.OnClickListener {

    public final MyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData tripData;

    public TripCommentClickListener(MyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData data) {
        this.holder = holder;
        this.tripData = data;
    }

    @Override
    public final void onClick(View view) {
        // Kept empty, so appending it only turns the title and id into Strings; an id of 42 is
        // sent as "42".
        String user_id = "";

        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        intent.putExtra("title", tripData.getTitle() + user_id);
        intent.putExtra("trip_id", tripData.getId() + user_id);
        holder.adapter.context.startActivity(intent);
    }
}
