/*
 * On tap, serializes the memory at the holder's current position to JSON with Gson and opens
 * MemoryGridActivity with it in the data extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.MemoryGridActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class TimelineGridClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.AudioViewHolder holder;

    public TimelineGridClickListener(MyTripTimeLineGridAdater.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // While layout is pending, getAdapterPosition() returns -1, so the tap is ignored.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Intent i = new Intent(holder.adapter.context, MemoryGridActivity.class);

        Gson gson = new Gson();
        // The whole memory object travels as one JSON string, so the extra holds text rather than
        // a Parcelable or Serializable object.
        i.putExtra("data", gson.toJson(holder.adapter.memories.get(position)));
        holder.adapter.context.startActivity(i);
    }
}
