/*
 * Opens ZoomMemoryPostImageActivity on the cover image of a trip in a MyFriendsFiveAdapter row.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

import java.util.ArrayList;

// Zoom the trip's cover image full-screen.
public final class ZoomMemoryImageClickListener implements View.OnClickListener {
    public final TripAllData trip;
    public final MyFriendsFiveAdapter.AllMemoryHolderTwo holder;

    public ZoomMemoryImageClickListener(MyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData trip) {
        this.holder = holder;
        this.trip = trip;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<String> arrayList = new ArrayList<>();
        // The cover path is appended to the site's base address to form a full image URL, and it
        // is the only entry in the list.
        arrayList.add(android.support.v4.media.StringBuilderHelper.startWith("https://www.journeys.example/").append(trip.getCover_img()).toString());
        Intent intent = new Intent(holder.adapter.context, ZoomMemoryPostImageActivity.class);
        intent.putStringArrayListExtra("images", arrayList);
        // pos 0 tells the zoom screen to start at that single image.
        intent.putExtra("pos", 0);
        holder.adapter.context.startActivity(intent);
    }
}
