/*
 * Stops audio for a memory row in the second trip timeline grid, releases its player and shows a
 * short toast.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.Toast;

public final class StopPlaybackClickListener implements View.OnClickListener {
    public final MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder;

    public StopPlaybackClickListener(MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public final void onClick(View view) {
        // The handler reference is cleared before the player is released.
        holder.handler = null;
        if (holder.mediaPlayer != null) {
            // After release, the player is set to null so later null checks skip it. The toast
            // appears even if no player was attached.
            holder.mediaPlayer.release();
            holder.mediaPlayer = null;
        }
        Toast.makeText(holder.adapter.context, "stop playing ", Toast.LENGTH_SHORT).show();
    }
}
