package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

/**
 * Click handler that performs no action. It only keeps a reference to the holder.
 */
public final class PlaceholderClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder adapterHolder;

    public PlaceholderClickListener(MyExploreFiveAdapter.MemoryAudioViewHolder adapterHolder) {
        this.adapterHolder = adapterHolder;
    }

    @Override
    public final void onClick(View view) {
        // Only touches the holder; the click has no further effect.
        adapterHolder.getClass();
    }
}
