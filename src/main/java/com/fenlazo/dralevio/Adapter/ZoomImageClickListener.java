/*
 * Opens ZoomMemoryPostImageActivity on a trip's cover image. The image is sent as a one-item
 * "images" list, with "pos" 0 selecting that single entry.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;

import android.support.v4.media.StringBuilderHelper;

import java.util.ArrayList;

public final class ZoomImageClickListener implements View.OnClickListener {
    public final TripsFeedFavouriteGridAdapter.AllMemoryHolder holder;

    public ZoomImageClickListener(TripsFeedFavouriteGridAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> images = new ArrayList<>();
        // The stored cover image value is joined onto a fixed base address to form the full image
        // URL.
        images.add(StringBuilderHelper.startWith("https://www.travelapp.example/").append(holder.adapter.trips.get(holder.getAdapterPosition()).getCoverImg()).toString());
        Intent in = new Intent(holder.adapter.context, ZoomMemoryPostImageActivity.class);
        in.putStringArrayListExtra("images", images);
        // Index 0 is the only valid position, since the list holds just one image.
        in.putExtra("pos", 0);
        holder.adapter.context.startActivity(in);
    }

}
