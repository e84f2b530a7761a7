/*
 * Click handler on a MyFriendsFiveAdapter trip card that starts TripFeedCommentActivity with the
 * trip's title and id.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripFeedCommentClickListener3 implements View.OnClickListener {
    public final MyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData tripData;

    public TripFeedCommentClickListener3(MyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData tripData) {
        this.holder = holder;
        this.tripData = tripData;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.holder.adapter.context, TripFeedCommentActivity.class);
        // Joining each value to "" sends Strings whatever the getters return; null values arrive
        // as the text "null".
        intent.putExtra("title", this.tripData.getTitle() + "");
        intent.putExtra("trip_id", this.tripData.getId() + "");
        this.holder.adapter.context.startActivity(intent);
    }
}
