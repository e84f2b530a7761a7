/*
 * Stops audio on a timeline row by dropping the holder's handler reference, releasing and clearing
 * any MediaPlayer, and showing a toast.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.Toast;

public final class StopPlayingClickListener5 implements View.OnClickListener {
    public final MyTripTimeLineAdater.AudioViewHolder holder;

    public StopPlayingClickListener5(MyTripTimeLineAdater.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.handler = null;
        if (holder.mediaPlayer != null) {
            holder.mediaPlayer.release();
            // Clearing the field after release makes the null check above skip the player on a
            // later click instead of releasing it again.
            holder.mediaPlayer = null;
        }
        Toast.makeText(holder.adapter.context, "stop playing ", Toast.LENGTH_SHORT).show();
    }
}
