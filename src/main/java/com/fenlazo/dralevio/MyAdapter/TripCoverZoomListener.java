/*
 * Shows a trip's cover image full screen by starting ZoomMemoryPostImageActivity with a one-item
 * image list.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

import java.util.ArrayList;

// Listener for NewUnspecifiedViewHolder
public final class TripCoverZoomListener implements View.OnClickListener {
    public final MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder;
    public final TripAllData data;

    public TripCoverZoomListener(MyFriendsFiveAdapter.NewUnspecifiedViewHolder holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // A trip with no cover image ignores the tap.
        if (data.getCover_img() != null) {
            ArrayList<String> images = new ArrayList<>();
            // The stored cover path gets the base URL prepended. The list holds only this image,
            // so the pos extra of 0 selects it.
            images.add("https://www.travel-app.example/" + data.getCover_img());
            Intent intent = new Intent(holder.adapter.context, ZoomMemoryPostImageActivity.class);
            intent.putStringArrayListExtra("images", images);
            intent.putExtra("pos", 0);
            holder.adapter.context.startActivity(intent);
        }
    }
}
