/*
 * Opens the memory grid screen for the tapped row. It takes the row's memory from the adapter's
 * memoryList, turns it into JSON with Gson and passes it as the "data" extra.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.MemoryGridActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class MemoryGridClickListener3 implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder;

    @Override
    public final void onClick(View view) {
        // While layout is pending, getAdapterPosition() returns -1, so the tap is ignored.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Intent intent = new Intent(holder.adapter.context, MemoryGridActivity.class);
        // The position is read when the tap happens, not when the row is bound, so the memory sent
        // matches the row's current place in memoryList even after items are inserted or removed.
        intent.putExtra("data", (
                (new Gson())).toJson(holder.adapter.memoryList.get(position)));

        holder.adapter.context.startActivity(intent);


    }

    public MemoryGridClickListener3(MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }
}
