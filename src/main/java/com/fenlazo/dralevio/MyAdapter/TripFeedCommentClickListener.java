/*
 * Opens TripFeedCommentActivity for a trip in the explore list, sending its title and id as the
 * string extras "title" and "trip_id", started from the holder's adapter context.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripFeedCommentClickListener implements View.OnClickListener {
    public final TripAllData data;
    public final MyExploreFiveAdapter.AllMemoryHolderTwo holder;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // The "" prefix makes both extras Strings, so a null title is sent as the text "null".
        intent.putExtra("title", "" + data.getTitle());
        intent.putExtra("trip_id", "" + data.getId());
        holder.adapter.context.startActivity(intent);
    }

    public TripFeedCommentClickListener(MyExploreFiveAdapter.AllMemoryHolderTwo holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }
}
