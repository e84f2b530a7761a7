/*
 * Opens the HangoutOptionsFragment bottom sheet for a tapped image row. It passes the memory id as
 * a string, the current position and the same type "a" that audio rows use, and shows the sheet on
 * the hosting activity.
 */
package com.fenlazo.dralevio.Hangout;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;

public final class ImageHangoutOptionsClickListener implements View.OnClickListener {
    public final HangoutMemoryAdapter.ImageViewHolder holder;

    public ImageHangoutOptionsClickListener(HangoutMemoryAdapter.ImageViewHolder imageViewHolder) {
        this.holder = imageViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Skips taps on rows RecyclerView reports as NO_POSITION (-1), such as a row mid-removal,
        // so the list is never indexed with -1.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        HangoutMemoryAdapter.ImageViewHolder imageViewHolder = this.holder;
        HangoutOptionsFragment hangoutOptionsFragment = new HangoutOptionsFragment("" + imageViewHolder.adapter.memories.get(imageViewHolder.getAdapterPosition()).getId(), imageViewHolder.getAdapterPosition(), "a");
        // The adapter's context must be a HangoutMemoryActivity, or the cast throws
        // ClassCastException.
        hangoutOptionsFragment.show(((HangoutMemoryActivity) imageViewHolder.adapter.context).getSupportFragmentManager(), hangoutOptionsFragment.getTag());
    }
}
