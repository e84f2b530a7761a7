/*
 * Opens the zoom screen for a trip's cover image. It builds a one-entry list holding the full
 * image address and starts the screen at index 0.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

import java.util.ArrayList;

public final class TripImageClickListener implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.AllMemoryHolderTwo holder;
    public final TripAllData data;

    @Override
    public final void onClick(View view) {


        ArrayList<String> newImages = new ArrayList<>();
        // The cover image value is appended to a fixed base address. A null cover gives an address
        // ending in "null".
        newImages.add((new StringBuilder()).append("https://www.journeys.example/").append(data.getCover_img()).toString());


        Intent intent = new Intent(holder.adapter.context, ZoomMemoryPostImageActivity.class);
        intent.putStringArrayListExtra("images", newImages);
        // Index 0 selects the only entry in the list.
        intent.putExtra("pos", 0);
        holder.adapter.context.startActivity(intent);


    }

    public TripImageClickListener(MyFriendsFiveAdapternew.AllMemoryHolderTwo holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }
}
