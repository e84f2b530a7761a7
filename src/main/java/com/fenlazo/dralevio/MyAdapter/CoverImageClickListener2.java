/*
 * Opens a trip's cover image full screen when it is tapped. It starts ZoomMemoryPostImageActivity
 * with a one-item image list and a starting position of zero.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

import java.util.ArrayList;

public final class CoverImageClickListener2 implements View.OnClickListener {
    public final NewMyTrendingFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData bean;

    public CoverImageClickListener2(NewMyTrendingFiveAdapter.AllMemoryHolderTwo allMemoryHolderTwo, TripAllData tripAllData) {
        this.holder = allMemoryHolderTwo;
        this.bean = tripAllData;
    }

    @Override
    public final void onClick(View view) {
        // A null cover image makes the tap do nothing, so the viewer is never opened with an empty
        // list.
        if (this.bean.getCover_img() != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            // The stored cover path is appended to the media host to form the full URL. It is the
            // only entry in the list, which is why "pos" is 0.
            arrayList.add(android.support.v4.media.StringBuilderHelper.startWith("https://media.travel-app.example/").append(this.bean.getCover_img()).toString());
            Intent intent = new Intent(this.holder.adapter.context, ZoomMemoryPostImageActivity.class);
            intent.putStringArrayListExtra("images", arrayList);
            intent.putExtra("pos", 0);
            this.holder.adapter.context.startActivity(intent);
        }
    }
}
