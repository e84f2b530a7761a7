/*
 * Opens TripFeedCommentActivity for a trip row of the friends list, with title and trip_id extras
 * taken from the row's data.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import intentextras.TripTitleExtraHelper;
import tripextras.TripIdExtraHelper;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripCommentOpenListener implements View.OnClickListener {
    public final MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder;
    public final TripAllData data;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, TripFeedCommentActivity.class);
        // The title helper runs first and returns the builder that the id helper then reuses, so
        // both extras are filled in this order on one builder.
        StringBuilder builder = TripTitleExtraHelper.appendTitleAndPutExtra(data, new StringBuilder(), "", intent, "title");
        TripIdExtraHelper.appendIdAndPutExtra(data, builder, "", intent, "trip_id");
        holder.adapter.context.startActivity(intent);
    }

    public TripCommentOpenListener(MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }
}
