package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.MemoryGridActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Opens MemoryGridActivity for the clicked video item.
 */
public final class MemoryGridClickListener2 implements View.OnClickListener {
    public final MyTripTimeLineGridAdater.VideoViewHolder holder;

    public MemoryGridClickListener2(MyTripTimeLineGridAdater.VideoViewHolder holder) {

        this.holder = holder;
    }

    // Opens the memory grid with the clicked item serialized as JSON.
    @Override
    public final void onClick(View it) {
        Intent gridIntent = new Intent(this.holder.adapter.context, MemoryGridActivity.class);
        // The item is looked up by current adapter position and sent as a Gson JSON string under
        // "data". An unbound holder gives position -1, and the click is then ignored.
        int position = this.holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Intent intent = gridIntent.putExtra("data", (new Gson()).toJson(this.holder.adapter.memories.get(position)));
        this.holder.adapter.context.startActivity(intent);
    }
}
