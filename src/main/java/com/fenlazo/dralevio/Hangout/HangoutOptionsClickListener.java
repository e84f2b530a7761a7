/*
 * Opens the HangoutOptionsFragment bottom sheet for a tapped audio row. It passes the memory's id
 * as a string, the row's current adapter position and the fixed type "a", and shows the sheet
 * through the hosting activity's fragment manager.
 */
package com.fenlazo.dralevio.Hangout;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;

public final class HangoutOptionsClickListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.AudioViewHolder holder;

    public HangoutOptionsClickListener(HangoutMemoryAdapter.AudioViewHolder audioViewHolder) {
        this.holder = audioViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // RecyclerView reports NO_POSITION (-1) while a row is being removed or is not yet laid
        // out; without this check memories.get(-1) would throw.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        HangoutMemoryAdapter.AudioViewHolder audioViewHolder = this.holder;
        HangoutOptionsFragment hangoutOptionsFragment = new HangoutOptionsFragment("" + audioViewHolder.adapter.memories.get(audioViewHolder.getAdapterPosition()).getId(), audioViewHolder.getAdapterPosition(), "a");
        // The cast only succeeds when the adapter's context is a HangoutMemoryActivity, and any
        // other context throws ClassCastException.
        hangoutOptionsFragment.show(((HangoutMemoryActivity) audioViewHolder.adapter.context).getSupportFragmentManager(), hangoutOptionsFragment.getTag());
    }
}
