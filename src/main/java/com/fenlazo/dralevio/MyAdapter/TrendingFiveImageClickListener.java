/*
 * Opens the zoomable image screen for a trip's cover image. It sends a one-item list holding the
 * full image URL, with starting position 0.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

import java.util.ArrayList;

public final class TrendingFiveImageClickListener implements View.OnClickListener {
    public final MyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    @Override
    public final void onClick(View it) {
            // Without a cover image, the tap does nothing.
            if (trip.getCover_img() != null) {
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(android.support.v4.media.StringBuilderHelper.startWith("https://media.example/").append(trip.getCover_img()).toString());
                Intent intent = new Intent(holder.adapter.context, ZoomMemoryPostImageActivity.class);
                intent.putStringArrayListExtra("images", imgList);
                // Position 0 selects the only entry in the list.
                intent.putExtra("pos", 0);
                holder.adapter.context.startActivity(intent);
            }
        }

    public TrendingFiveImageClickListener(MyTrendingFiveAdapter.AllMemoryHolderTwo holder,TripAllData trip){
        this.holder = holder;
        this.trip = trip;
    }

}
