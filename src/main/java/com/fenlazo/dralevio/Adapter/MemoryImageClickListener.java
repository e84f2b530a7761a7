/*
 * Shows a trip's cover image full screen in ZoomMemoryPostImageActivity. The trip is read at the
 * holder's current adapter position when the view is tapped.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;

import java.util.ArrayList;

public final class MemoryImageClickListener implements View.OnClickListener {
    public final countryTripAdapter.AllMemoryHolder holder;

    @Override
    public final void onClick(View view) {
        ArrayList<String> copy = new ArrayList<>();
        // The list holds one entry, the cover image path appended to a fixed base URL, so the
        // "pos" extra of 0 is the index of that only entry.
        copy.add("https://www.travel-app.example/" + holder.adapter.trips.get(holder.getAdapterPosition()).getCoverImg());
        Intent intent = new Intent(holder.adapter.context, ZoomMemoryPostImageActivity.class);
        intent.putStringArrayListExtra("images", copy);
        intent.putExtra("pos", 0);
        holder.adapter.context.startActivity(intent);
    }

    public MemoryImageClickListener(countryTripAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }
}
