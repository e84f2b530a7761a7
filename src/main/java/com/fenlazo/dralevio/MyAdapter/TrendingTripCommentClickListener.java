/*
 * Click handler for a trip card in the trending list that opens TripFeedCommentActivity, passing
 * the trip's title and id.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TrendingTripCommentClickListener implements View.OnClickListener {
    public final NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData tripData;

    public TrendingTripCommentClickListener(NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder, TripAllData tripData) {
        this.holder = holder;
        this.tripData = tripData;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.holder.adapter.context, TripFeedCommentActivity.class);
        // Both extras are joined to "", so the activity always gets Strings and a null title
        // arrives as "null" rather than as a missing value.
        intent.putExtra("title", this.tripData.getTitle() + "");
        intent.putExtra("trip_id", this.tripData.getId() + "");
        this.holder.adapter.context.startActivity(intent);
    }
}
