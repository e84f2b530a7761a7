/*
 * Opens the image zoom screen for a trip's cover picture when tapped. The single cover path is
 * wrapped in a one-element list and viewing starts at index 0, and a trip with no cover image
 * leaves the tap without effect.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

import java.util.ArrayList;

public final class FriendsImageClickListener implements View.OnClickListener {
    public final MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder;
    public final TripAllData data;

    public FriendsImageClickListener(MyFriendsFiveAdapternew.NewUnspecifiedViewHolder holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        if (data.getCover_img() != null) {
            ArrayList<String> images = new ArrayList<>();
            // The stored cover value is a relative path, so the site's base address is prefixed to
            // make a full URL; a path a/b.jpg becomes the base followed by a/b.jpg.
            images.add("https://www.travelapp.example/"+data.getCover_img());
            Intent intent = new Intent(holder.adapter.context, ZoomMemoryPostImageActivity.class);
            intent.putStringArrayListExtra("images", images);
            // Index 0 points the zoom screen at the only entry in the list.
            intent.putExtra("pos", 0);
            holder.adapter.context.startActivity(intent);
        }
    }
}
