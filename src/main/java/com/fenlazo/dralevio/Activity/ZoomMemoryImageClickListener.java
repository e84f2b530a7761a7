/*
 * Opens the full-screen image viewer for the clicked row's cover image. The image goes as a
 * one-element list of full URLs with start index 0.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

public final class ZoomMemoryImageClickListener implements View.OnClickListener {

    public final SingleTripsFeedAdapterTwo.AllMemoryHolder holder;

    public ZoomMemoryImageClickListener(SingleTripsFeedAdapterTwo.AllMemoryHolder receiver) {
        this.holder = receiver;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<String> images;
        images = new ArrayList<>();
        // The cover image value is appended as-is to the fixed site prefix to make a loadable URL.
        images.add("https://www.wayfarer.example/" + this.holder.adapter.trips.get(this.holder.getAdapterPosition()).getCoverImg());
        Intent intent = new Intent(this.holder.adapter.context, ZoomMemoryPostImageActivity.class);
        intent.putStringArrayListExtra("images", images);
        // 0 is the only valid start index because the list holds one image.
        intent.putExtra("pos", 0);
        this.holder.adapter.context.startActivity(intent);
    }

}
