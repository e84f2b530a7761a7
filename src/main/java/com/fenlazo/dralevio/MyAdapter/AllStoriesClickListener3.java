/*
 * Opens AllStoriesActivity when a row of the explore trip list is tapped. It uses the trip
 * captured when the listener was built, and the adapter's context reached through the holder.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.AllStoriesActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class AllStoriesClickListener3 implements View.OnClickListener {
    public final NewMyExploreAdapter.TripViewHolder holder;
    public final TripBean trip;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, AllStoriesActivity.class);
        // The trip owner's id is sent as a String, so an id of 42 travels as "42".
        intent.putExtra("user_id", "" + trip.getUserBean().getId());
        // The name and picture come from the stored preferences, not from the trip, so they
        // describe the locally saved profile rather than the trip's owner.
        intent.putExtra("name", MyApplication.sharedPreferences.getKey("name"));
        intent.putExtra("profile_pic", MyApplication.sharedPreferences.getKey("profile_img"));
        this.holder.adapter.context.startActivity(intent);
    }

    public AllStoriesClickListener3( NewMyExploreAdapter.TripViewHolder holder,  TripBean trip) {
        this.holder = holder;
        this.trip = trip;
    }
}
