/*
 * Opens the zoom image screen on a trip's cover image, passing it as a one-item list and starting
 * at index 0.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

import android.support.v4.media.StringBuilderHelper;

import java.util.ArrayList;

public final class ZoomImageClickListener implements View.OnClickListener {
    public final NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData tripData;

    public ZoomImageClickListener(NewMyFriendsFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.holder = allMemoryHolderTwo;
        this.tripData = tripAllData;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<String> images = new ArrayList<>();
        // The stored cover value is appended to a fixed base address, so it is treated as a path
        // relative to that base. For example, "a.jpg" becomes the base followed by "a.jpg".
        images.add(StringBuilderHelper.startWith("https://www.travelapp.example/").append(this.tripData.getCover_img()).toString());
        Intent intent = new Intent(this.holder.adapter.context, ZoomMemoryPostImageActivity.class);
        intent.putStringArrayListExtra("images", images);
        // Position 0 selects the only entry in images.
        intent.putExtra("pos", 0);
        this.holder.adapter.context.startActivity(intent);
    }
}
