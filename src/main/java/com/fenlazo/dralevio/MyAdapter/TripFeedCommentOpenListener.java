/*
 * Opens TripFeedCommentActivity for one trip in the friends feed, passing the trip's title and id
 * as String extras from the adapter's context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

// Listener for NewUnspecifiedViewHolder
public final class TripFeedCommentOpenListener implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder;
    public final TripAllData data;

    public TripFeedCommentOpenListener(MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        Intent comment;
        comment = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // Concatenation turns a null title into the text "null", so the extra is never absent.
        comment.putExtra("title", "" + data.getTitle());
        comment.putExtra("trip_id", "" + data.getId());
        holder.adapter.context.startActivity(comment);
    }
}
