/*
 * Starts TripFeedCommentActivity for a trip row in the friends feed, passing the trip's title and
 * id as the string extras "title" and "trip_id".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class OpenTripCommentsClickListener implements View.OnClickListener {
    public final TripAllData trip;
    public final MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder;

    public OpenTripCommentsClickListener(MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // The "" prefix makes each extra a String; a null title or id arrives as "null".
        intent.putExtra("title", "" + trip.getTitle());
        intent.putExtra("trip_id", "" + trip.getId());
        holder.adapter.context.startActivity(intent);
    }
}
