/*
 * Stops audio for a row of MyExperienceAdapter: it drops the holder's handler, releases the media
 * player and shows a short toast.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

// Stop playback and release the media player.
public final class StopPlayingClickListener3 implements View.OnClickListener {
    public final MyExperienceAdapter.AudioViewHolder holder;

    public StopPlayingClickListener3(MyExperienceAdapter.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.handler = null;
        MediaPlayer mediaPlayer = holder.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field means a second click skips release instead of calling it again on
            // a player that was already released.
            holder.mediaPlayer = null;
        }
        Toast.makeText(holder.adapter.context, "stop playing ", Toast.LENGTH_SHORT).show();
    }
}
