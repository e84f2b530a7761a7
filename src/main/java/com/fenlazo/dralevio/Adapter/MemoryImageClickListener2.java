/*
 * Opens the zoom screen for the tapped trip's cover picture. The stored cover path is appended to
 * a fixed media host prefix, placed as the only entry of an image list, and sent with a start
 * index.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import android.support.v4.media.StringBuilderHelper;

import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;

import java.util.ArrayList;

public final class MemoryImageClickListener2 implements View.OnClickListener {
    public final TripsFeedGridAdapter.AllMemoryHolder holder;

    public MemoryImageClickListener2(TripsFeedGridAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<String> imageUrlList = new ArrayList<>();
        StringBuilder urlBuilder = StringBuilderHelper.startWith("https://www.app-media.example/");
        urlBuilder.append(this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getCoverImg());
        imageUrlList.add(urlBuilder.toString());
        Intent intent = new Intent(this.holder.adapter.context, ZoomMemoryPostImageActivity.class);
        intent.putStringArrayListExtra("images", imageUrlList);
        // Index 0 is the only valid position, because the list always holds exactly one URL.
        intent.putExtra("pos", 0);
        this.holder.adapter.context.startActivity(intent);
    }
}
