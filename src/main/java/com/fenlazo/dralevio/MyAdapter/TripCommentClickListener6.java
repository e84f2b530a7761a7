/*
 * Opens the trip comments screen for the tapped trending row, passing the trip's title and id as
 * extras.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

import intentextras.TripTitleExtraHelper;
import tripextras.TripIdExtraHelper;

public final class TripCommentClickListener6 implements View.OnClickListener {
    public final MyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData tripData;

    public TripCommentClickListener6(MyTrendingFiveAdapter.AllMemoryHolderTwo holder, TripAllData tripData) {
        this.holder = holder;
        this.tripData = tripData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, TripFeedCommentActivity.class);
        StringBuilder builder = new StringBuilder();
        // The builder returned after the title extra is set is handed to the id helper, so both
        // extras come from one chain. Both must be set before startActivity so the comments screen
        // can read them.
        StringBuilder nextBuilder = TripTitleExtraHelper.appendTitleAndPutExtra(this.tripData, builder, "", intent, "title");
        TripIdExtraHelper.appendIdAndPutExtra(this.tripData, nextBuilder, "", intent, "trip_id");
        this.holder.adapter.context.startActivity(intent);
    }
}
