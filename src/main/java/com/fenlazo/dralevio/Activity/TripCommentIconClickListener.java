/*
 * Opens the trip comment screen from the comment icon, sending the clicked row's trip title and id
 * as the string extras "title" and "trip_id".
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.view.View;

public final class TripCommentIconClickListener implements View.OnClickListener {

    public final SingleTripsFeedAdapterTwo.AllMemoryHolder holder;


    @Override
    public final void onClick(View view) {

        // The target screen and extras match those of the comment text listener, so both entry
        // points open the same view.
        Intent intent = new Intent(this.holder.adapter.context, TripFeedCommentActivity.class);
        StringBuilder builder = new StringBuilder();
        // The builder makes a string even from a null title, giving "null".
        StringBuilder titleBuilder = builder.append(this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getTitle()).append("");
        intent.putExtra("title", titleBuilder.toString());
        // Without a new builder the id would be appended after the title.
        builder = new StringBuilder();
        StringBuilder tripIdBuilder = builder.append(this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getId()).append("");
        intent.putExtra("trip_id", tripIdBuilder.toString());
        // The row position is resolved again for each field, so it must still be valid when
        // clicked.
        this.holder.adapter.context.startActivity(intent);

    }

    public TripCommentIconClickListener(SingleTripsFeedAdapterTwo.AllMemoryHolder receiver) {
        this.holder = receiver;
    }
}
