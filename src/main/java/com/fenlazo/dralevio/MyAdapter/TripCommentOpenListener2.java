/*
 * Opens the trip comments screen for a trip row in the explore list, with the title and trip id as
 * string extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Bean.TripBean;

public final class TripCommentOpenListener2 implements View.OnClickListener {
    public final NewMyExploreAdapter.TripViewHolder holder;
    public final TripBean tripBean;

    public TripCommentOpenListener2(NewMyExploreAdapter.TripViewHolder holder, TripBean tripBean) {
        this.holder = holder;
        this.tripBean = tripBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, TripFeedCommentActivity.class);
        // Concatenating with "" stores both values as strings whatever type the getters return, so
        // a null title is sent as "null".
        intent.putExtra("title", "" + this.tripBean.getTitle());
        intent.putExtra("trip_id", "" + this.tripBean.getId());
        this.holder.adapter.context.startActivity(intent);
    }
}
