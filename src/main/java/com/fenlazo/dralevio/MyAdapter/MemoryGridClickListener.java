/*
 * Opens MemoryGridActivity for the tapped video memory in the trip timeline grid. The memory at
 * the holder's current adapter position in memoryList is serialised to JSON with Gson and passed
 * as the data extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.MemoryGridActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class MemoryGridClickListener implements View.OnClickListener {

    private final MyTripTimeLineGridAdater2.MemoryVideoViewHolder holder;

    public MemoryGridClickListener(MyTripTimeLineGridAdater2.MemoryVideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.holder.adapter.context, MemoryGridActivity.class);
        Gson gson = new Gson();
        // While layout is pending, getAdapterPosition() returns -1, so the tap is ignored.
        int position = this.holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The position indexes the adapter's memoryList directly, so that list must match what the
        // adapter shows. The receiving activity gets JSON text and must parse it back.
        String mystring = gson.toJson(this.holder.adapter.memoryList.get(position));
        intent.putExtra("data", mystring);
        this.holder.adapter.context.startActivity(intent);
    }
}
