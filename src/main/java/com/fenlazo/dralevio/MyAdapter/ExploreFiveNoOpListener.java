/*
 * Click listener whose onClick has no visible effect on the screen.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

public final class ExploreFiveNoOpListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.MemoryAudioViewHolder holder;

    @Override
    public final void onClick(View view) {
        // getClass() changes nothing, but it throws NullPointerException when the holder is null.
        holder.getClass();
    }

    public ExploreFiveNoOpListener(MyExploreFiveAdapter.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }
}
