/*
 * Stops audio for a holder by clearing its handler and releasing its media player, then shows a
 * toast.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

public final class StopPlayingClickListener6 implements View.OnClickListener {
    public final MyExperienceAdapter2.AudioViewHolder holder;

    public StopPlayingClickListener6(MyExperienceAdapter2.AudioViewHolder audioViewHolder) {
        this.holder = audioViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyExperienceAdapter2.AudioViewHolder audioViewHolder = this.holder;
        // Clears the handler reference on the holder.
        audioViewHolder.handler = null;
        MediaPlayer mediaPlayer = audioViewHolder.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling after release makes later null checks see no player, so a second click skips
            // release.
            audioViewHolder.mediaPlayer = null;
        }
        Toast.makeText(this.holder.adapter.context, "stop playing ", Toast.LENGTH_SHORT).show();
    }
}
