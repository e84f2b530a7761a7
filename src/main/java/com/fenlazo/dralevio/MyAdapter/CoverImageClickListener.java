/*
 * Opens the trip's cover picture in the zoom screen when the cover is tapped, passing a list that
 * holds that one image. If the trip has no cover value, the tap does nothing.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

import java.util.ArrayList;

public final class CoverImageClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData trip;

    @Override
    public final void onClick(View v) {
        if (this.trip.getCover_img() != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            // The stored cover value is appended to a fixed base address to form the full image
            // address.
            arrayList.add("https://www.travelphotos.example/" + this.trip.getCover_img());
            Intent intent = new Intent(this.holder.adapter.context, ZoomMemoryPostImageActivity.class);
            intent.putStringArrayListExtra("images", arrayList);
            // "pos" is 0 because the list holds just one image.
            intent.putExtra("pos", 0);
            this.holder.adapter.context.startActivity(intent);
        }
    }

    public CoverImageClickListener(MyExploreFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.holder = allMemoryHolderTwo;
        this.trip = tripAllData;
    }
}
